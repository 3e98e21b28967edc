/*
 * Sets a given Typeface on the text paint when a span is measured and drawn, and fakes any bold or
 * italic that the old typeface had and the new one lacks.
 */
package app.ui

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val newType: Typeface) : TypefaceSpan("") {
    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint, newType)

    override fun updateDrawState(tp: TextPaint) = applyTypeface(tp, newType)

    companion object {
        fun applyTypeface(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // These are the old style bits missing from tf: an old BOLD_ITALIC with a new ITALIC
            // leaves BOLD, so bold is faked.
            val need = oldStyle and tf.style.inv()
            if (need and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (need and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
