package listener

import android.os.SystemClock
import android.view.View

/** Runs [onClick] for a click, ignoring further clicks within [intervalMs] (double taps). */
class DebounceClickListener(
    private val intervalMs: Long = 1000L,
    private val onClick: (View) -> Unit,
) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) return
        lastClick = now
        onClick.invoke(view)
    }
}
