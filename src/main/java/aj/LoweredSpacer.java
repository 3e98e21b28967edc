// Calls the library's lowered Spacer for aj.b_2.j (Kotlin can't pass the composer itself).
package aj;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

final class LoweredSpacer {
    private LoweredSpacer() {}

    static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
