// Calls the library's lowered Spacer for aj.b_2.j and BoxWithConstraints for aj.b_2.c (Kotlin can't pass the composer itself).
package aj;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * Package-private, so only code in aj reaches it.
 */
final class LoweredSpacer {
    private LoweredSpacer() {}

    static void spacer(Modifier modifier, Composer composer) {
        // Changed flags of 0 leave the Spacer to compare its modifier itself.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static void boxWithConstraints(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints,
            Object content, Composer composer, int changed, int defaults) {
        // The raw cast throws ClassCastException unless content is a three-argument function; the
        // caller's changed and defaults flags pass on unchanged.
        BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, (Function3) content,
                composer, changed, defaults);
    }
}
