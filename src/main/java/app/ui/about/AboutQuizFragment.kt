package app.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.u_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.app.tgtg.R
import androidx.viewbinding.ViewBindings
import app.util.ViewUtils
import app.ui.DimensionUtils
import r1.BrowseBinding
import zo.Logger3

class AboutQuizFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var binding: BrowseBinding? = null
    lateinit var answerCallback: AboutQuizCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.manufacturer_about2, container, false)
        // Tracks the view that was looked up last, for the error message
        var id = R.id.about2BodyTv
        // Every view is required; the first missing one skips the rest and falls through to the
        // throw.
        val bodyTv = ViewBindings.findChildViewById<View>(view, R.id.about2BodyTv) as AppCompatTextView?
        if (bodyTv != null) {
            id = R.id.about2Button0
            val button0View = ViewBindings.findChildViewById<View>(view, R.id.about2Button0)
            if (button0View != null) {
                val button0 = u_2.d(button0View)
                id = R.id.about2Button1
                val button1View = ViewBindings.findChildViewById<View>(view, R.id.about2Button1)
                if (button1View != null) {
                    val button1 = u_2.d(button1View)
                    id = R.id.about2Button2
                    val button2View = ViewBindings.findChildViewById<View>(view, R.id.about2Button2)
                    if (button2View != null) {
                        val button2 = u_2.d(button2View)
                        id = R.id.about2Button3
                        val button3View = ViewBindings.findChildViewById<View>(view, R.id.about2Button3)
                        if (button3View != null) {
                            val button3 = u_2.d(button3View)
                            id = R.id.about2Button4
                            val button4View = ViewBindings.findChildViewById<View>(view, R.id.about2Button4)
                            if (button4View != null) {
                                val button4 = u_2.d(button4View)
                                id = R.id.about2TitleTv
                                val titleTv = ViewBindings.findChildViewById<View>(view, R.id.about2TitleTv) as AppCompatTextView?
                                if (titleTv != null) {
                                    id = R.id.topGuide
                                    val topGuide = ViewBindings.findChildViewById<View>(view, R.id.topGuide) as Guideline?
                                    if (topGuide != null) {
                                        // The last argument 7 is passed through to BrowseBinding
                                        // unchanged.
                                        return BrowseBinding(
                                            view as ConstraintLayout, bodyTv, button0, button1,
                                            button2, button3, button4, titleTv, topGuide, 7
                                        )
                                            .also { binding = it }
                                            .root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still holding that view's resource id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // answerCallback stays uninitialized when the host is not an AboutQuizCallback, and a
        // later read of it throws.
        if (activity is AboutQuizCallback) {
            answerCallback = activity as AboutQuizCallback
        }

        // Binding is set in onCreateView, which always precedes this call.
        val views = binding!!
        ((views.button0 as u_2).f as TextView).text = getString(R.string.mnu_about2_button0)
        ((views.button1 as u_2).f as TextView).text = getString(R.string.mnu_about2_button1)
        ((views.button2 as u_2).f as TextView).text = getString(R.string.mnu_about2_button2)
        ((views.button3 as u_2).f as TextView).text = getString(R.string.mnu_about2_button3_v2)
        ((views.button4 as u_2).f as TextView).text = getString(R.string.mnu_about2_button4)

        // Positions 0 to 4 match the button order and are the indices written into toggles on
        // click.
        setupCard((views.button0 as u_2).c as CardView, (views.button0 as u_2).f as TextView, 0)
        setupCard((views.button1 as u_2).c as CardView, (views.button1 as u_2).f as TextView, 1)
        setupCard((views.button2 as u_2).c as CardView, (views.button2 as u_2).f as TextView, 2)
        setupCard((views.button3 as u_2).c as CardView, (views.button3 as u_2).f as TextView, 3)
        setupCard((views.button4 as u_2).c as CardView, (views.button4 as u_2).f as TextView, 4)

        val configuration = context?.resources?.configuration
        // Null only when there is no context; both sizes come from the same configuration, so they
        // are null together.
        val width = if (configuration != null) DimensionUtils.dpToPx(configuration.screenWidthDp) else null
        val height = if (configuration != null) DimensionUtils.dpToPx(configuration.screenHeightDp) else null
        Logger3.instance.debug("width = $width,    height = $height")
        // Smaller screens get tighter padding on the answer cards
        if (width != null && height != null && (width.toInt() < 1060 || height.toInt() < 2000)) {
            val current = binding!!
            ((current.button0 as u_2).e as ConstraintLayout).setPadding(ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8))
            ((current.button1 as u_2).e as ConstraintLayout).setPadding(ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8))
            ((current.button2 as u_2).e as ConstraintLayout).setPadding(ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8))
            ((current.button3 as u_2).e as ConstraintLayout).setPadding(ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8))
            ((current.button4 as u_2).e as ConstraintLayout).setPadding(ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8))
        }
    }

    /**
     * Every card starts inactive so the first click selects it.
     */
    fun setupCard(
        card: CardView,
        tv: TextView,
        position: Int
    ) {
        card.isActivated = false
        card.setOnClickListener(QuizOptionClickListener(card, this, tv, position))
    }
}
