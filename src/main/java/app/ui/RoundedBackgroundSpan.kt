/*
 * Draws a span's text over a rounded rectangle in fixed resource colours. The span reports only
 * the measured text width and leaves the font metrics untouched, so the line height is not
 * changed.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.app.tgtg.R
import kotlin.math.roundToInt

class RoundedBackgroundSpan(context: Context, private val verticalPadding: Int) : ReplacementSpan() {
    private val cornerRadius = 16f
    private val horizontalPadding = 0
    private val backgroundColor = context.resources.getColor(R.color.neutral_10)
    private val textColor: Int = context.resources.getColor(R.color.primary_30)

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?,
    ): Int = paint.measureText(text, start, end).roundToInt()

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint,
    ) {
        // The box is as wide as the text, and its top and bottom both shift down by
        // verticalPadding, so its height stays bottom minus top.
        val rect = RectF(
            x + horizontalPadding,
            top.toFloat() + verticalPadding,
            x + paint.measureText(text, start, end) + horizontalPadding,
            bottom.toFloat() + verticalPadding
        )
        // This recolours the shared paint, which is left at textColor afterwards.
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }
}
