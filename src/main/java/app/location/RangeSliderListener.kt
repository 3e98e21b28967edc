package app.location

import app.slider.SliderChangeListener
import com.google.android.material.slider.Slider

/**
 * Updates the distance label live as the slider moves; the value is truncated to whole kilometres
 * before formatting.
 */
class RangeSliderListener(
    private val owner: LocationPickerView
) : SliderChangeListener<Slider> {

    override fun onValueChange(
        slider: Slider,
        value: Float
    ) {

        val obj = owner

        obj.binding.user.distanceLabel.text =
            LocationPickerView.formatKm(value.toInt())
    }
}
