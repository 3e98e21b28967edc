/*
 * Collects the texts, images, actions and options of a confirmation popup, then builds a
 * PopupWindow from the confirm_popup layout when show() is called. Nothing is read until show(),
 * so options must be set before it; changing them afterwards does not touch a popup already shown.
 * show() fills each view and hides the ones whose value is null. It wires both buttons to
 * PopupButtonClickAction and the dismissal to DismissListener, which share this builder's actions
 * and its negativeClicked flag. The popup is then shown at once over the anchor view, or later
 * from a post on the activity's content view.
 */
package app.common

import android.app.Activity
import android.graphics.Point
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.obnedor.actions.ActionLambda
import com.airbnb.lottie.LottieCompositionFactory
import app.click.ClickListenerAdapter
import app.favorites.LottieCompositionListener
import app.privacy.DismissListener
import androidx.core.content.ContextCompat
import app.ui.ClickableUrlSpan
import app.ui.donation.GlobalLayoutCallback
import androidx.core.content.res.ResourcesCompat
import app.util.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.customview.BottomFadingScrollView

/**
 * activity may be null; show() then returns null and builds nothing.
 */
class AlertDialogBuilder(val activity: Activity?) {
    var title: String? = null
    var description: CharSequence? = null
    var helperText: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    /**
     * A drawable resource id, not a colour; show() resolves it and replaces the positive button's
     * background with it.
     */
    var positiveBackground: Int? = null
    /**
     * A colour resource id that show() loads as a colour state list; null keeps the layout's
     * colour.
     */
    var negativeTextColor: Int? = null
    var animated: Boolean = false
    var negativeAllCaps: Boolean = false
    var centered: Boolean = false

    var positiveAction: (() -> Any?)? = null
    var negativeAction: (() -> Any?)? = null
    var dismissAction: (() -> Any?)? = null
    /** Set by the negative button: the popup's dismissal then runs [negativeBtnAction] instead of [dismissAction]. */
    var negativeClicked: Boolean = false
    var negativeBtnAction: (() -> Any?)?
        get() = negativeAction
        set(value) {
            negativeAction = value
        }
    /** [positiveAction] under the name most screens set it by. */
    var positiveBtnAction: (() -> Any?)?
        get() = positiveAction
        set(value) {
            positiveAction = value
        }
    /**
     * When set, show() displays the popup over this view immediately; when null, the show is
     * posted to the activity's content view.
     */
    private var anchorView: View? = null
    /**
     * Makes show() parse the description as HTML and make its links tappable; when off, the
     * description is set as given.
     */
    var linkEnabled: Boolean = false
    /**
     * The cover image's height in pixels; zero or less keeps the layout's height, and it is
     * applied even when the image is hidden.
     */
    var imageHeight: Int = 0
    /**
     * A Lottie animation loaded from this URL; it takes precedence over animationFile.
     */
    var animationUrl: String? = null
    /** A Lottie animation from the app's assets, shown when no [animationUrl] is set. */
    var animationFile: String? = null
    /**
     * -1 means no cover, and show() then hides the image view.
     */
    var coverImageRes: Int = -1
    /**
     * Sets both focusability and outside-touch handling of the popup; cancelable, isCancelable and
     * isCanceledOnTouchOutside all read and write it.
     */
    var focusable: Boolean = true
    /** A cancelable popup closes on back and on a tap outside it ([focusable]). */
    @set:JvmName("setCancelableValue")
    var cancelable: Boolean
        get() = focusable
        set(value) {
            focusable = value
        }
    /** The description, under the name the message popups set it by. */
    var message: CharSequence?
        get() = description
        set(value) {
            description = value
        }

    /**
     * The setters that take a resource id resolve it when called, so a null activity leaves the
     * text null; show() returns null in that case anyway.
     */
    fun setDescription(resId: Int) {
        description = activity?.resources?.getString(resId)
    }

    /** A description given as text; null leaves the popup without one. */
    fun setDescription(text: String?) {
        description = text
    }

    fun setNegativeText(resId: Int) {
        negativeText = activity?.resources?.getString(resId)
    }

    fun setPositiveBackground(resId: Int) {
        positiveBackground = resId
    }

    fun setPositiveText(resId: Int) {
        positiveText = activity?.resources?.getString(resId)
    }

    /**
     * This and the other same-meaning setters only forward, so whichever is called last decides
     * the value.
     */
    fun setPositiveBtnText(resId: Int) = setPositiveText(resId)

    fun setPositiveBtnClick(action: () -> Any?) {
        positiveAction = action
    }

    fun setNegativeBtnText(resId: Int) = setNegativeText(resId)

    fun setNegativeBtnClick(action: () -> Any?) {
        negativeAction = action
    }

    fun setNegativeButton(resId: Int) = setNegativeText(resId)

    fun setTitle(resId: Int) {
        title = activity?.resources?.getString(resId)
    }

    /**
     * setView, setContainer and setBackgroundView all forward here; the last view given wins.
     */
    fun setAnchorView(view: View) {
        anchorView = view
    }

    // The names the checkout and order screens call the options by.
    fun setPositiveButton(resId: Int) = setPositiveText(resId)

    fun setMessage(resId: Int) = setDescription(resId)

    fun setPositiveButtonBackground(resId: Int) = setPositiveBackground(resId)

    // The property's own setter has this JVM name, hence the other one.
    @JvmName("setPositiveActionFn")
    fun setPositiveAction(action: () -> Any?) {
        positiveAction = action
    }

    fun setView(view: View) = setAnchorView(view)

    fun setContainer(view: View) = setAnchorView(view)

    /** The screen the popup stands over (it is shown centred on it). */
    fun setBackgroundView(view: View) = setAnchorView(view)

    /** Whether the screen behind the popup is dimmed; show() always dims it (ViewUtils.showPopup). */
    var overlayEnabled: Boolean = true

    fun onPositiveButton(action: () -> Any?) {
        positiveAction = action
    }

    // The popup closes on back and on outside touches only while it is focusable, so both flags
    // set the one option.
    @JvmName("setCancelableFlag")
    fun setCancelable(cancelable: Boolean) {
        focusable = cancelable
    }

    var isCancelable: Boolean
        get() = focusable
        set(value) = setCancelable(value)

    var isCanceledOnTouchOutside: Boolean
        get() = focusable
        set(value) = setCancelable(value)

    fun show(): PopupWindow? {
        // A missing or finishing activity cannot host the window, so nothing is built and callers
        // must allow a null result.
        if (activity == null || activity.isFinishing) {
            return null
        }
        val layout = BoundedLinearLayout(activity)
        val point = Point()
        // The display size minus 32dp gives the popup's width and its height cap. If dpToPx(32)
        // gives 96 px, a 1080x2340 px screen yields a width of 984 and a cap of 2244.
        activity.windowManager
            .defaultDisplay
            .getSize(point)
        val resolveWidth = point.x - ViewUtils.dpToPx(32)
        val resolveHeight = point.y - ViewUtils.dpToPx(32)
        View.inflate(
            layout.context,
            R.layout.confirm_popup,
            layout
        )
        layout.maxSize = resolveHeight
        // Height -2 is WRAP_CONTENT, so the window follows the content's height, while its width
        // is fixed at resolveWidth.
        val popupWindow = PopupWindow(
            layout,
            resolveWidth,
            -2
        )
        val titleView = layout.findViewById<TextView>(R.id.tvTitle)
        val descriptionView = layout.findViewById<TextView>(R.id.tvDescription)
        val helperTextView = layout.findViewById<TextView>(R.id.tvHelperText)
        val positiveButton = layout.findViewById<Button>(R.id.btnPositive)
        val negativeButton = layout.findViewById<Button>(R.id.btnNegative)
        val imageView = layout.findViewById<ImageView>(R.id.ivCover)
        val animationView = layout.findViewById<LottieAnimationView>(R.id.animation)
        val scrollView = layout.findViewById<BottomFadingScrollView>(R.id.svDescription)
        // Whether the title is hidden matters below, because the description's top margin depends
        // on it.
        titleView.setTextOrHide(title)
        if (coverImageRes != -1) {
            imageView.setImageResource(coverImageRes)
        } else {
            imageView.visibility = View.GONE
        }
        // Only one animation source is used: a URL wins over an asset file, and with neither the
        // view is hidden. The URL composition loads asynchronously and is handed to
        // LottieCompositionListener together with the view.
        if (animationUrl != null) {
            animationView.visibility = View.VISIBLE
            LottieCompositionFactory.fromUrl(
                activity,
                animationUrl!!
            )
                .addListener(LottieCompositionListener(animationView, 1))
        } else if (animationFile != null) {
            animationView.visibility = View.VISIBLE
            animationView.setAnimation(animationFile)
        } else {
            animationView.visibility = View.GONE
        }
        if (imageHeight > 0) {
            imageView.layoutParams.height = imageHeight
        }
        // With no title shown, the description gets a 24dp top margin and zero on the other sides,
        // replacing the margins from the layout.
        if (titleView.visibility == View.GONE) {
            val descParams =
                descriptionView.layoutParams as LinearLayout.LayoutParams
            descParams.setMargins(
                0,
                ViewUtils.dpToPx(24),
                0,
                0
            )
            descriptionView.layoutParams = descParams
        }
        // In link mode each URLSpan of the HTML-parsed description is swapped for a
        // ClickableUrlSpan over the same range. That span carries the URL and an ActionLambda2
        // bound to this builder and the original span.
        if (linkEnabled && description != null) {
            descriptionView.setLinkTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.green_10
                )
            )
            descriptionView.movementMethod =
                LinkMovementMethod.getInstance()
            val disclaimerText = description!!
            val spannableText =
                SpannableString(ViewUtils.fromHtml(disclaimerText))
            val spans = spannableText.getSpans(
                0,
                spannableText.length,
                URLSpan::class.java
            )
            // Each span's start and end are read before it is removed, because a removed span no
            // longer has a position; the replacement is set with flags 0.
            for (span in spans) {
                val clickAction = app.obnedor.actions.ActionLambda2(
                    this,
                    26,
                    span
                )
                val url = span.url
                val clickableSpan =
                    ClickableUrlSpan(
                        activity,
                        clickAction,
                        url
                    )
                val start = spannableText.getSpanStart(span)
                val end = spannableText.getSpanEnd(span)
                spannableText.removeSpan(span)
                spannableText.setSpan(
                    clickableSpan,
                    start,
                    end,
                    0
                )
            }
            descriptionView.text = spannableText
        } else {
            descriptionView.setTextOrHide(description)
        }
        helperTextView.setTextOrHide(helperText)
        positiveBackground?.let {
            positiveButton.background =
                activity.getDrawable(it)
        }
        positiveButton.setTextOrHide(positiveText)
        // Index 0 runs positiveAction first and then dismisses the popup.
        positiveButton.setOnClickListener(
            ClickListenerAdapter(
                PopupButtonClickAction(
                    this,
                    popupWindow,
                    0
                )
            )
        )
        negativeButton.layoutParams =
            (negativeButton.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(
                    0,
                    ViewUtils.dpToPx(4),
                    0,
                    0
                )
            }
        negativeButton.isAllCaps = negativeAllCaps
        negativeButton.setTextOrHide(negativeText)
        negativeTextColor?.let { color ->
            negativeButton.setTextColor(
                ContextCompat.getColorStateList(
                    activity,
                    color
                )
            )
        }
        negativeButton.typeface =
            ResourcesCompat.getFont(
                activity,
                R.font.tenon_bold
            )
        // Index 1 only sets negativeClicked and dismisses; the button itself never calls the
        // negative action.
        negativeButton.setOnClickListener(
            ClickListenerAdapter(
                PopupButtonClickAction(
                    this,
                    popupWindow,
                    1
                )
            )
        )
        // The listener is attached before the popup is shown, so it sees every later dismissal,
        // whether by a button, back or an outside tap.
        popupWindow.setOnDismissListener(DismissListener(1, this))
        // Both settings come from the one flag, so a non-cancelable popup is not dismissed by back
        // or by taps outside it.
        popupWindow.isFocusable = this.focusable
        popupWindow.isOutsideTouchable = this.focusable
        if (animated) {
            popupWindow.animationStyle = R.anim.fade_in_duration_500
        }
        // With an anchor, the popup is shown right away at offset 0,0 and then passed to
        // ViewUtils.showPopup.
        if (anchorView != null) {
            popupWindow.showAtLocation(
                anchorView,
                17,
                0,
                0
            )
            ViewUtils.showPopup(popupWindow)
        } else {
            // Posting defers the show until the content view runs the runnable. Any throwable from
            // the lookup or the post makes show() return null, and the built popup is dropped.
            try {
                val contentView = activity.findViewById<View>(android.R.id.content)
                contentView.post(
                    PopupPostRunnable(
                        popupWindow,
                        0,
                        contentView
                    )
                )
            } catch (t: Throwable) {
                return null
            }
        }
        // The layout listener on the scroll view gets the cover image as well; isAlive is checked
        // first because adding a listener to a dead observer throws.
        val viewTreeObserver = scrollView.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutCallback(
                    4,
                    scrollView,
                    imageView
                )
            )
        }
        // The returned window lets callers dismiss it themselves; after a posted show it may not
        // be showing yet.
        return popupWindow
    }

    companion object {
        /** Shows the text, or hides the view when there is none. */
        @JvmStatic
        fun TextView.setTextOrHide(sequence: CharSequence?) {
            // A null value hides the view, but a non-null value never makes it visible again, so a
            // view hidden in the layout stays hidden; an empty string is set as empty text.
            if (sequence != null) {
                setText(sequence)
            } else {
                visibility = View.GONE
            }
        }
    }
}
