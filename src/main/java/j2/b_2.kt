// R8 short name of the demographics survey's move-on action (a merged lambda of the question pager):
// after an answer or a skip, the next question or, after the last, the thanks page.
package j2

import app.demographics.DemographicsNavigationCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [navigation] in [scope]. */
class b_2(
    private val scope: CoroutineScope,
    private val navigation: DemographicsNavigationCoroutine
) : () -> Unit {
    override fun invoke() {
        scope.launch { navigation(this) }
    }
}
