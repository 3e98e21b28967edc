// Statics the compiled Compose bodies call under this name: androidx.compose.ui.res's stringResource and the app's highlighted
// headline (ApiClientFactory.HighlightedText); each passes through to it.
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import app.util2.ApiClientFactory;

public final class ComposeHelpers {
    private ComposeHelpers() {}

    /** stringResource(id) with no changed flags. */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** HighlightedText(modifier, text, highlightedWord): [text] centred, its first [highlightedWord] coloured. */
    public static void highlightedText(Modifier modifier, String text, String highlightedWord, Composer composer, int changed) {
        ApiClientFactory.Companion.HighlightedText(modifier, text, highlightedWord, composer, changed);
    }
}
