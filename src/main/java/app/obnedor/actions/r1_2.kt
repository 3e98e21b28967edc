// R8 short name of the app's merged content lambdas (captured values, kind) built by the compiled Compose bodies; kind 10 is the help center scaffold's content.
package app.obnedor.actions

import androidx.compose.runtime.Composer
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import screens.HelpCenterScreens

class r1_2(private val a: Any?, private val kind: Int, private val b: Any?) : (Any?, Composer, Int) -> Unit {
    /** Kind 10 (content padding, composer, changed): the help center's question list of the view model [b]. */
    override fun invoke(padding: Any?, composer: Composer, changed: Int) {
        when (kind) {
            10 -> HelpCenterScreens.HelpCenterSection(b as HelpCenterViewModel, composer, 0)
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
