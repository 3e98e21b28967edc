/*
 * Keeps the distance label in step with the slider for both user and programmatic changes; the
 * value is truncated, so 4.9 is shown as formatKm(4).
 */
package app.location

import com.google.android.material.slider.Slider

class RangeSliderListener(
    private val owner: LocationPickerView
) : Slider.OnChangeListener {

    override fun onValueChange(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {

        val obj = owner

        obj.binding.user.distanceLabel.text =
            LocationPickerView.formatKm(value.toInt())
    }
}
