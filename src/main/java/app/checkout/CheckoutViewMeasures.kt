package app.checkout

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout

/** Runs [block] on the view once it has been laid out (at once when it already has a size). */
inline fun <T : View> T.applyWhenMeasured(crossinline block: T.() -> Unit) {
    doOnLayout { block() }
}

/** The width the payment icons need side by side: the sum of their drawables' widths. */
fun measureText(context: Context, iconResourceIds: Collection<Int>): Int =
    iconResourceIds.sumOf { ContextCompat.getDrawable(context, it)?.intrinsicWidth ?: 0 }
