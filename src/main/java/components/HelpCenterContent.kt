// The help center's list content (its question rows) for the LazyColumn of HelpCenterScreen; the lowered content block is SwitchingLambda's kind 21.
package components

import androidx.compose.foundation.lazy.LazyListScope
import app.obnedor.callbacks.SwitchingLambda
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel

/** One row per question of the help center's [HelpCenterViewModel.sections]; a tap opens its answer. */
fun LazyListScope.helpCenterContent(viewModel: HelpCenterViewModel) {
    SwitchingLambda(21, viewModel).invoke(this)
}
