// The flash sale page's bottom sheet that the compiled Compose bodies reach as i0.j1_2 (kind 2): the survey, a page at a time.
package i0

import androidx.compose.animation.AnimatedContent
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.compose.lambdas.SaleUiState
import app.seltaria.ui.RefreshCoroutine
import app.seltaria.ui.SeltaRiaActionHandler
import app.seltaria.ui.SurveyPageContent
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The survey page the view model is on ([page]), while the sheet is shown; an answered page moves
 * the survey on, and going back hides the sheet (whose hiding then leaves the page).
 */
@Composable
fun FlashSaleSurveySheet(
    activity: SeltaRiaItemActivity,
    page: State<SaleUiState>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    val onBack: () -> Unit = { scope.launch(block = RefreshCoroutine(sheetState)) }
    val onFinish: () -> Unit = { SeltaRiaActionHandler(activity, 1).invoke() }
    // The survey shows in the sheet the page's taps open (sheetState.show()); a hidden sheet shows none of it.
    if (sheetState.currentValue == ModalBottomSheetValue.Hidden && sheetState.targetValue == ModalBottomSheetValue.Hidden) return
    val content = SurveyPageContent(onBack, 0, activity, onFinish)
    AnimatedContent(targetState = page.value, label = "survey") { target ->
        with(content) { invoke(target) }
    }
}
