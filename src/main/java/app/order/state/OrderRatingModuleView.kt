/*
 * Rating card on the order screen. For a rated order, bind shows the saved rating as fixed stars;
 * for an unrated one, it shows five clickable stars and a submit button. Picking a star stores the
 * score as the overall rating in ratingItem and lights the stars up to it one after another.
 * Submit then passes the order to ViewActionLambda. For an unrated order bind also creates a Play
 * review manager, requests a review flow and tracks the rate-order screen.
 */
package app.order.state

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.AlertDialogBuilder
import app.databinding.OrderRatingBinding
import app.lambdas.ViewActionLambda
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.Rating
import com.google.android.gms.internal.measurement.ViewExtensions
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import tracking.EventParam
import tracking.TrackingAction
import app.util.ViewUtils

@SuppressLint("ViewConstructor")
class OrderRatingModuleView(context: OrderActivity) :
    OrderBaseView(context) {

    /**
     * All three ratings start at initialRating (0); only overall is changed here, by setRating.
     */
    val ratingItem = OrderRatingItem(
        Rating(initialRating),
        Rating(initialRating),
        Rating(initialRating)
    )
    /**
     * Index i holds star i + 1, which setRating and bind rely on when lighting the first score
     * stars.
     */
    val starViews: ArrayList<View>
    private val binding: OrderRatingBinding
    lateinit var manager: ReviewManager

    init {
        binding = OrderRatingBinding.inflate(LayoutInflater.from(context), this, true)

        // -1 and -2 give a MATCH_PARENT width and a WRAP_CONTENT height for this RecyclerView
        // item.
        layoutParams = RecyclerView.LayoutParams(-1, -2)

        starViews = arrayListOf<View>(binding.starOne, binding.starTwo, binding.starThree, binding.starFour, binding.starFive)
    }

    /**
     * Expects a score from 1 to 5, as set by the star listeners in bind.
     */
    private fun setRating(score: Int) {
        ratingItem.overall.score = score

        for (i in 0 until score) {
            // Each star lights up a little after the previous one
            val delay = 100 + 10 * (i + 1).toLong()

            // Handler() binds to the calling thread's looper, which is the main thread for click
            // callbacks.
            Handler().postDelayed(({
                starViews[i].setBackgroundResource(R.drawable.star_selected)
            }), delay)
        }

        // Deselection is immediate: lowering the score clears the higher stars at once, while the
        // stars that stay lit are re-selected after their delays.
        for (i in score until starViews.size) {
            starViews[i].setBackgroundResource(R.drawable.star_deselected)
        }

        // Once any star is picked, submit is enabled, and nothing here disables it again.
        if (!binding.btnSubmit.isEnabled) {
            binding.btnSubmit.isEnabled = true
        }
    }

    override fun bind(order: Order) {
        this.order = order

        if (order.isRated) {
            // Relies on overallRating being set whenever isRated is true; the !! throws otherwise.
            val overallRating = order.overallRating!!

            for (i in 0 until overallRating) {
                starViews[i].setBackgroundResource(R.drawable.star_selected)
            }

            // The stars of a rated order are display-only.
            for (starView in starViews) {
                starView.isClickable = false
            }

            binding.btnSubmit.visibility = View.GONE
            binding.tvExpiration.text = context.getString(R.string.order_rating_overall_post_rating)

            // A score of 1 to 3 shows the description and a negative-feedback button that opens an
            // info dialog. A score of 4 or 5 hides the description and adds 24 dp of bottom
            // padding to the celebration box.
            if (overallRating <= 3) {
                binding.tvDescription.visibility = View.VISIBLE
                binding.btnNegative.visibility = View.VISIBLE
                ViewExtensions.setOnSafeClickListener(binding.btnNegative) {
                    AlertDialogBuilder(context as Activity).apply {
                        setTitle(R.string.order_rating_modal_if_United_states_head)
                        setMessage(R.string.order_rating_modal_if_United_states_body)
                        setPositiveButton(R.string.order_rating_modal_if_United_states_button)
                        show()
                    }
                }
            } else {
                binding.tvDescription.visibility = View.GONE
                val celebrationBoxHeight = ViewUtils.dpToPx(24)
                binding.celebrationBox.setPadding(0, 0, 0, celebrationBoxHeight)
            }
        } else {
            for (starView in starViews) {
                // Every star shares the same listener logic; the clicked view's id picks the
                // score, and any other id does nothing.
                ViewExtensions.setOnSafeClickListener(starView) {
                    when (it.id) {
                        R.id.starOne -> setRating(1)
                        R.id.starTwo -> setRating(2)
                        R.id.starThree -> setRating(3)
                        R.id.starFour -> setRating(4)
                        R.id.starFive -> setRating(5)
                    }
                }
            }

            ViewExtensions.setOnSafeClickListener(binding.btnSubmit) {
                // Opens the rating screen with the stars picked here (ViewActionLambda's last case).
                ViewActionLambda(this, 27, order).invoke(it)
            }

            // Created only for unrated orders, so reading manager after binding a rated order
            // throws.
            manager = ReviewManagerFactory.create(context)

            var request = manager.requestReviewFlow()

            request.addOnCompleteListener { task -> }

            // Tracked on each bind of an unrated order, with the order id and the source "Order".
            eventTrackingManager.track(
                TrackingAction.SCREEN_RATE_ORDER, mapOf(
                    EventParam.ORDER_ID to order.orderId,
                    EventParam.SOURCE to "Order"
                )
            )
        }
    }

    companion object {
        private const val initialRating = 0
    }
}
