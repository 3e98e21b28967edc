/*
 * Five named slots: top bar, main content, snackbar, FAB and bottom bar.
 */
package app.compose.screens;

public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar
}
