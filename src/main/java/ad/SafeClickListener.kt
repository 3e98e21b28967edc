package ad

import android.os.SystemClock
import android.view.View
import j3.ResultConsumer

/** Hands a click to [consumer], ignoring further clicks within [intervalMs] (double taps). */
class SafeClickListener(private val consumer: ResultConsumer, private val intervalMs: Long = 1000L) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) return
        lastClick = now
        consumer.accept(view)
    }
}
