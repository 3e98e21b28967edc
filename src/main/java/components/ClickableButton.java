// The compiled Compose bodies' entry to the app's small components (components.ClickableButton): the
// demographics question header (QuestionHeader.kt), with the caller's composer.
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ClickableButton {
    private ClickableButton() {}

    /** QuestionHeader(modifier, showBack, title, details, onBack, onClose); the flags of the release build's call are its own. */
    @SuppressWarnings("rawtypes")
    public static void QuestionHeader(Modifier modifier, boolean showBack, String title, String details, Function0 onBack,
            Function0 onClose, Composer composer, int changed, int defaults) {
        QuestionHeaderKt.QuestionHeader(modifier, showBack, title, details, onBack, onClose, composer, 0);
    }
}
