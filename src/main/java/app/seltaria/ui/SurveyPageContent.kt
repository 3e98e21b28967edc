/*
 * Composable body for AnimatedContent that picks a page from the SaleUiState ordinal: 0 calls
 * w4_2.M with the question-1 answer action, 1 calls w4_2.L with the current selection and
 * question-2 action, 2 shows ThanksScreen.Content, and other ordinals draw nothing.
 */
package app.seltaria.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import com.app.tgtg.activities.flashsales.item.survey.DistanceAnswer
import app.compose.lambdas.SaleUiState
import com.google.android.gms.internal.measurement.w4_2
import thanks.ThanksScreen

/**
 * Content of the survey: shows the page that belongs to the current survey step.
 */
class SurveyPageContent(
  private val onBack: () -> Unit,
  // Changed flags passed down from the enclosing composable.
  private val flags: Int,
  private val activity: SeltaRiaItemActivity,
  private val onFinish: () -> Unit,
) {
  @Composable
  operator fun AnimatedContentScope.invoke(page: SaleUiState) {
    // Both question pages finish through onFinish by way of SurveyAnswerAction, while onBack is
    // handed to each page as is.
    when (page.ordinal) {
      0 -> {
        w4_2.M(
            SurveyAnswerAction(activity, onFinish, 0),
            onBack
            )
      }
      1 -> {
        // collectAsState subscribes to selectedItem, so this page recomposes whenever a new
        // selection is emitted.
        w4_2.L(
            activity.viewModel.selectedItem.collectAsState().value as DistanceAnswer?,
            AnswerDistanceReference(activity.viewModel),
            SurveyAnswerAction(activity, onFinish, 1),
            onBack
            )
      }
      2 -> {
        ThanksScreen.Content(onBack)
      }
      else -> {
        // no-op
      }
    }
  }
}
