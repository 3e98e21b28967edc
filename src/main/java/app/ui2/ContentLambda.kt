/*
 * Renders one of three composables chosen by kind and passes both callbacks to it. Kind 0 uses
 * k3_2, kind 1 uses w4_2, and any other kind uses NudgesContent.
 */
package app.ui2

import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.w4_2
import screens.ApiClientFactory

class ContentLambda(
    val primary: (String) -> Unit,
    val secondary: (Any?) -> Unit,
    val kind: Int,
) {
    @Composable
    fun render() {
        when (kind) {
            0 -> k3_2.c(primary, secondary)
            1 -> w4_2.H(primary, secondary)
            else -> ApiClientFactory.NudgesContent(primary, secondary)
        }
    }
}
