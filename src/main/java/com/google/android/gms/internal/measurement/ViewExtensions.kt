package com.google.android.gms.internal.measurement

import android.view.View

/**
 * The app's own view extensions, which the release build merged into a class of this package
 * (callers name them as w4_2.l1 or import them from here).
 */

/** Visible when true, gone otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** A click listener that ignores a click coming within a second of the one it ran for. */
fun View.setSafeClickListener(onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastClick >= 1000L) {
            lastClick = now
            onClick(it)
        }
    }
}
