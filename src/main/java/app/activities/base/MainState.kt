package app.activities.base

import androidx.core.view.DisplayCutoutCompat

/**
 * The window insets the screens lay themselves out by, as BaseActivity's insets listener last saw
 * them: the system bars' (or the open keyboard's) height at the top and at the bottom, and the
 * display cutout, if there is one.
 */
data class MainState(
    @JvmField val top: Int,
    @JvmField val bottom: Int,
    @JvmField val cutout: DisplayCutoutCompat?,
    /** The keyboard is open (the bottom inset is then its height). */
    @JvmField val keyboardOpen: Boolean = false
) {
    // The opt-in screens' close button, graphics and decline button (visible, enabled) give way
    // while the keyboard is open.
    val isVisible: Boolean get() = !keyboardOpen
    val visible: Boolean get() = isVisible
    val isEnabled: Boolean get() = isVisible

    // The names the screens' collectors read the two insets by.
    val topInset: Int get() = top
    val bottomInset: Int get() = bottom
    val headerState: Int get() = top
    val contentState: Int get() = bottom
    val startOffset: Int get() = top
    val label: Int get() = bottom
    @JvmField val first: Int = top
    @JvmField val second: Int = bottom
}
