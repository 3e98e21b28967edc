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
