package compat

import android.os.Build

/** Whether the device runs Android 13 (API 33) or later, where back gestures go through OnBackInvokedDispatcher. */
fun isApi33Plus(): Boolean = Build.VERSION.SDK_INT >= 33
