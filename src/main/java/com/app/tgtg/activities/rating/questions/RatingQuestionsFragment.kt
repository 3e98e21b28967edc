/*
 * Shows the rating questions, one per page, using Compose inside a fragment. Every page reads and
 * writes the activity-scoped RatingViewModel, so answers persist as pages change. Tapping an
 * answer stores it in the matching mutable flow and then moves to the next page, while the spent
 * amount is stored on every edit without moving on. submitRating hands the result back to the
 * activity and then triggers the view model's rating and tracking calls.
 */
package com.app.tgtg.activities.rating.questions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.rating.RatingQuestionsPager
import com.app.tgtg.R
import com.app.tgtg.activities.rating.RatingViewModel
import com.google.android.gms.internal.measurement.w4_2
import androidx.core.view.WindowCompat
import app.feedback.reasons.FeedbackReason as ContactUsReason
import app.feedback.reasons.FeedbackReasons as ContactUsReasons
import focus.AmountInputFocus
import kotlinx.coroutines.flow.update
import ratingtypes.RatingQuestionType
import ratingui.YesNoQuestion
import reasons.ReasonQuestion
import spent.HowMuchSpentQuestion
import starquestions.StarQuestionHeaders
import stars.StarRatingQuestion

class RatingQuestionsFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares one view model instance with the activity's
     * other fragments.
     */
    val viewModel: RatingViewModel by activityViewModels()

    /**
     * Picks the composable for the page at index in the current question list. Because the list is
     * collected as state, a change in the rating recomposes the page with the new question type.
     */
    @Composable
    private fun RenderQuestion(index: Int, amountFocus: AmountInputFocus, onNavigate: () -> Unit) {
        when (viewModel.questionTypes.collectAsState().value[index]) {
            RatingQuestionType.EXPERIENCE -> w4_2.N(
                viewModel.options.collectAsState().value,
                viewModel.description.collectAsState().value,
                { reason: ContactUsReason ->
                    viewModel.mutableOptions.update { selected ->
                        if (reason in selected) selected - reason else selected + reason
                    }
                },
                { text: String -> viewModel.mutableDescription.value = text },
                currentComposer,
                8
            )
            RatingQuestionType.SHOPPED_BEFORE -> YesNoQuestion(
                stringResource(R.string.order_rating_shopped_before),
                viewModel.shoppedBefore.collectAsState().value,
                {
                    // The answer is stored before navigating, so the next page and sendRating
                    // already see it.
                    viewModel.mutableShoppedBefore.value = true
                    onNavigate()
                },
                {
                    viewModel.mutableShoppedBefore.value = false
                    onNavigate()
                }
            )
            RatingQuestionType.RETURNING_USER -> YesNoQuestion(
                stringResource(R.string.order_rating_return_for_surprise_bag),
                viewModel.surpriseBag.collectAsState().value,
                {
                    viewModel.mutableSurpriseBag.value = true
                    onNavigate()
                },
                {
                    viewModel.mutableSurpriseBag.value = false
                    onNavigate()
                }
            )
            RatingQuestionType.BOUGHT_ANYTHING_ELSE -> YesNoQuestion(
                stringResource(R.string.order_rating_bought_anything_else),
                viewModel.boughtAnythingElse.collectAsState().value,
                {
                    viewModel.mutableBoughtAnythingElse.value = true
                    onNavigate()
                },
                {
                    viewModel.mutableBoughtAnythingElse.value = false
                    onNavigate()
                }
            )
            RatingQuestionType.BUY_AGAIN -> YesNoQuestion(
                stringResource(R.string.order_rating_would_buy_again),
                viewModel.wouldBuyAgain.collectAsState().value,
                {
                    viewModel.mutableWouldBuyAgain.value = true
                    onNavigate()
                },
                {
                    viewModel.mutableWouldBuyAgain.value = false
                    onNavigate()
                }
            )
            RatingQuestionType.BAG_CONTENT -> StarRatingQuestion(
                StarQuestionHeaders.bagContent,
                viewModel.contentRating.collectAsState().value,
                { rating: Int ->
                    viewModel.mutableContentRating.value = rating
                    onNavigate()
                }
            )
            RatingQuestionType.WHAT_WRONG_BAG -> ReasonQuestion(
                stringResource(R.string.order_rating_what_was_wrong_contents),
                ContactUsReasons.contentReasons,
                viewModel.contentReason.collectAsState().value,
                { reason: ContactUsReason ->
                    viewModel.mutableContentReason.value = reason
                    onNavigate()
                }
            )
            RatingQuestionType.COLLECTION -> StarRatingQuestion(
                StarQuestionHeaders.collection,
                viewModel.serviceRating.collectAsState().value,
                { rating: Int ->
                    viewModel.mutableServiceRating.value = rating
                    onNavigate()
                }
            )
            RatingQuestionType.WHAT_WRONG_COLLECTION -> ReasonQuestion(
                stringResource(R.string.order_rating_what_was_wrong),
                ContactUsReasons.storeExperienceReasons,
                viewModel.serviceReason.collectAsState().value,
                { reason: ContactUsReason ->
                    viewModel.mutableServiceReason.value = reason
                    onNavigate()
                }
            )
            RatingQuestionType.HOW_MUCH_SPENT -> HowMuchSpentQuestion(
                viewModel.spentAmount.collectAsState().value,
                viewModel.currencySymbol,
                amountFocus,
                { amount: String -> viewModel.mutableSpentAmount.value = amount }
            )
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Let the content draw behind the system bars
        requireActivity().window.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(this, false)
            } else {
                WindowCompat.setDecorFitsSystemWindows(this, false)
            }
        }

        return ComposeView(requireContext()).apply {

            // The Compose content is set only when an order exists. Without one the view stays
            // empty.
            val order = viewModel.getOrder()
            order?.let {
                setContent {

                    // One page a question: an answer or Next moves on, and after the last one the
                    // rating is sent and the thanks page opens.
                    RatingQuestionsPager(this@RatingQuestionsFragment) { page, onNavigate ->
                        RenderQuestion(
                            index = page,
                            amountFocus = remember { AmountInputFocus() },
                            onNavigate = onNavigate
                        )
                    }
                }
            }
        }
    }

    /**
     * The activity result is set before sendRating and sendEvent run. The extras hold the overall
     * rating and the order id, which is null without an order.
     */
    fun submitRating(foodNotFresh: Boolean) {
        requireActivity().setResult(
            128,
            Intent().apply {
                // When foodNotFresh is false the extra is omitted. When it is true, the extra is
                // true only if the content reason is CONTENT_NOT_FRESH and the order allows the
                // best-before explainer.
                if (foodNotFresh) {
                    putExtra(
                        "FOOD_NOT_FRESH",
                        viewModel.contentReason.value == ContactUsReason.CONTENT_NOT_FRESH &&
                            viewModel.getOrder()?.canShowBestBeforeExplainer == true
                    )
                }
                putExtra("ORDER_RATING", viewModel.rating.value)
                putExtra("orderId", viewModel.getOrder()?.orderId)
            }
        )
        viewModel.sendRating()
        viewModel.sendEvent()
    }
}
