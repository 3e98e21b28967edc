// R8 short name of the app's "open the bottom sheet" callback (kind 5), used by the compiled Compose bodies.
package k0

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/** Shows the screen's bottom sheet, animating in [scope]. */
class b1_2(
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.show() }
    }
}
