package app.common

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

/**
 * A transparent popup that fills the anchor's window. isShowing reports the local flag, not
 * PopupWindow's own state.
 */
class LoadingController(private val context: Context?) : PopupWindow(context) {
    private var visible = false
    private val loadingView: TGTGLoadingView

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.loading_modal_view, null)
        loadingView = contentView.findViewById(R.id.loadingAnimation)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = false
        isOutsideTouchable = false
        elevation = 20f
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun dismissLoading() {
        dismiss()
        visible = false
    }

    /** Takes the loading popup off the screen (the order screens' name for [dismissLoading]). */
    fun detach() = dismissLoading()

    fun show(view: View?) {
        // Shows only if the view is attached, its activity is not finishing and context is
        // non-null. Otherwise the call does nothing.
        if (view != null && view.context != null) {
            if (view.context !is Activity || !(view.context as Activity).isFinishing) {
                if (view.windowToken != null) {
                    if (context != null) {
                        showAtLocation(view, Gravity.CENTER, 0, 0)
                        loadingView.visibility = View.VISIBLE
                        visible = true
                    }
                }
            }
        }
    }

    /** A direct dismiss() takes the flag down too, so a second dismiss() finds nothing to take away. */
    override fun dismiss() {
        super.dismiss()
        visible = false
    }

    /**
     * Only show() and dismiss() change this flag.
     */
    override fun isShowing(): Boolean {
        return visible
    }
}
