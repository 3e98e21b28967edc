/*
 * Wraps the explainer layout's root FrameLayout and the twenty child views the screen code drives,
 * so callers reach them as typed properties instead of looking them up. inflate builds the view
 * tree with no parent and hands it to bind. bind resolves each child by id and passes the views to
 * the constructor in declaration order. The binding holds the views and nothing else.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/**
 * View binding of how_does_it_work_view.xml: the five steps of the explainer with the dotted
 * lines between them, the buttons under them and the close/skip buttons on top.
 */
class HowDoesItWorkBinding(
    private val rootView: FrameLayout,
    val scrollView: ScrollView,
    val spacer: View,
    val bottomContainer: LinearLayout,
    val closeButton: ImageButton,
    val skipButton: TextView,
    val secondStepDottedAnimation: LottieAnimationView,
    val secondStepView: View,
    val secondStepNumber: TextView,
    val thirdStepDottedAnimation: LottieAnimationView,
    val thirdStepView: View,
    val thirdStepNumber: TextView,
    val fourthStepDottedAnimation: LottieAnimationView,
    val fourthStepView: View,
    val fourthStepNumber: TextView,
    val fifthStepDottedAnimation: LottieAnimationView,
    val fifthStepView: View,
    val fifthStepNumber: TextView,
    val lastStepDottedAnimation: LottieAnimationView,
    val btnPositive: Button,
    val readMoreText: TextView,
) : ViewBinding {
    /**
     * Narrows ViewBinding's root to the FrameLayout the constructor received, so callers need no
     * cast.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * With no parent, the inflater applies none of the root's layout_* attributes from a
         * container, and the caller must add getRoot() to its own view tree.
         */
        fun inflate(inflater: LayoutInflater): HowDoesItWorkBinding =
            bind(inflater.inflate(R.layout.how_does_it_work_view, null, false))

        /**
         * Arguments must keep the constructor's parameter order, because each find call takes its
         * type from the parameter it fills. view itself must be a FrameLayout or the cast throws.
         */
        fun bind(view: View): HowDoesItWorkBinding {
            // A missing id throws with the id's resource name in the message, so a layout without
            // skipButton fails here, naming that id, rather than on first use. Arguments are
            // evaluated in order, so later ids are not looked up after the first failure.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return HowDoesItWorkBinding(
                view as FrameLayout,
                find(R.id.scrollView),
                find(R.id.spacer),
                find(R.id.bottomContainer),
                find(R.id.closeButton),
                find(R.id.skipButton),
                find(R.id.secondStepDottedAnimation),
                find(R.id.secondStepView),
                find(R.id.secondStepNumber),
                find(R.id.thirdStepDottedAnimation),
                find(R.id.thirdStepView),
                find(R.id.thirdStepNumber),
                find(R.id.fourthStepDottedAnimation),
                find(R.id.fourthStepView),
                find(R.id.fourthStepNumber),
                find(R.id.fifthStepDottedAnimation),
                find(R.id.fifthStepView),
                find(R.id.fifthStepNumber),
                find(R.id.lastStepDottedAnimation),
                find(R.id.btnPositive),
                find(R.id.readMoreText),
            )
        }
    }
}
