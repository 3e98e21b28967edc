// R8 short name of androidx.compose.ui.geometry.Rect, used by the accessibility helpers in app/data/AppUtils.kt; passes through to it
package b1

import androidx.compose.ui.geometry.Rect

typealias d_2 = Rect

val Rect.a: Float get() = left
val Rect.b: Float get() = top
val Rect.c: Float get() = right
val Rect.d: Float get() = bottom
