package utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.util.ViewUtils

/** The activity this context belongs to, unwrapping context wrappers; null outside an activity. */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** This many dp in pixels. */
fun Int.dpToPx(): Int = ViewUtils.dpToPx(this)
