package app.main.actions

import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog as CheckoutBottomSheetDialog
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.braze.models.cards.Card
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView
import app.databinding.ViewReferences
import app.discover2.SeltaRiaAdapter as FlashSalesAdapter
import kotlin.jvm.internal.Ref
import tracking.EventParam
import tracking.TrackingAction

/**
 * Shared click listener.
 * [kind] 0 = "maybe later" button of the complete-profile dialog, 1 = flash sales item,
 * other values = Braze content card.
 */
class PromoClickListener(
    private val kind: Int,
    private val firstArg: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
) : View.OnClickListener {

    /**
     * Argument order here differs from ActionClickListener: kind comes first and only three
     * arguments are cast.
     */
    override fun onClick(view: View) = when (kind) {
        0 -> {
            val buttonClicked = firstArg as Ref.BooleanRef
            val dialog = secondArg as CheckoutBottomSheetDialog
            val activity = thirdArg as MainActivity

            // Setting the flag before dismiss keeps the dismiss listener from also tracking a
            // "dismiss" event for this click.
            buttonClicked.element = true
            dialog.dismiss()
            activity.getViewModel().trackEvent(
                TrackingAction.TEMP_ACTION_COMPLETE_PROFILE,
                mapOf(
                    EventParam.ACTION to "maybe_later",
                )
            )
            Unit
        }
        1 -> {
            val viewReferences = firstArg as androidx.viewbinding.ViewBinding
            val adapter = secondArg as FlashSalesAdapter
            val item = thirdArg as SeltaRiaItem

            val context = viewReferences.root.context
            // Without a connection only an error toast is shown
            if (!app.util.ViewUtils.isOnline(context)) {
                Toast.makeText(
                    viewReferences.root.context,
                    viewReferences.root.context.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                    android.widget.Toast.LENGTH_SHORT,
                ).show()
            } else {
                // If no consumer is set, the click does nothing beyond the connectivity check.
                adapter.onItemClick?.accept(item)
            }
            Unit
        }
        else -> {
            val baseContentCardView = firstArg as BaseContentCardView<*>
            val card = secondArg as Card
            val clickAction = thirdArg as UriAction
            // What the card view's own click handling does (its handleCardClick is protected):
            // mark the card read, log the click and run its action.
            card.isIndicatorHighlighted = true
            card.logClick()
            clickAction.execute(baseContentCardView.context)
            Unit
        }
    }
}
