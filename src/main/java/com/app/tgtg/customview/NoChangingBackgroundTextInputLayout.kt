/*
 * Keeps the EditText background's color filter unchanged across TextInputLayout updates.
 * drawableStateChanged and setError each capture the current filter through the getter, let the
 * superclass run, then put the captured filter back.
 */
package com.app.tgtg.customview

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat as DrawableColorFilters
import com.google.android.material.textfield.TextInputLayout

class NoChangingBackgroundTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {
    private val backgroundDefaultColorFilter: ColorFilter?
        get() {
            // Stays null when there is no EditText or it has no background, so nothing is
            // captured.
            var colorFilter: ColorFilter? = null
            val editText = getEditText()
            if (editText != null && editText.getBackground() != null) {
                colorFilter = DrawableColorFilters.getColorFilter(
                    getEditText()!!.getBackground()
                )
            }
            return colorFilter
        }

    public override fun drawableStateChanged() {
        // Read before the super call, since the superclass may change the background's filter for
        // the new state.
        val backgroundDefaultColorFilter = this.backgroundDefaultColorFilter
        super.drawableStateChanged()
        val editText = getEditText()
        val drawable = editText?.getBackground()
        drawable?.setColorFilter(backgroundDefaultColorFilter)
    }

    override fun setError(errorText: CharSequence?) {
        val backgroundDefaultColorFilter = this.backgroundDefaultColorFilter
        super.setError(errorText)
        val drawable = getEditText()?.getBackground()
        drawable?.setColorFilter(backgroundDefaultColorFilter)
    }
}
