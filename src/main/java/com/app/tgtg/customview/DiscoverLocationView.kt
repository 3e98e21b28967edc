package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.consent.state.AppSettings
import com.app.tgtg.R
import java.util.Locale
import ui.ViewUtils

/**
 * The location bar of the discover and browse tabs: the place the lists are around and their
 * radius. A tap asks to pick another place ([onChangeLocation]).
 */
class DiscoverLocationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val cityText = TextView(context)
    private val radiusText = TextView(context)

    /** Runs when the user taps the bar to pick another place. */
    var onChangeLocation: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        icon.setImageResource(R.drawable.ic_map_marker)
        addView(icon)
        addView(cityText)
        addView(radiusText)
        setOnClickListener { onChangeLocation?.invoke() }
    }

    fun city(name: String) {
        cityText.text = name
    }

    fun showLocation(name: String) = city(name)

    fun setLocationIcon(resId: Int) = icon.setImageResource(resId)

    /** The radius in kilometres. */
    fun updateRadius(radius: Double) {
        radiusText.text = context.getString(R.string.discover_location_radius, String.format(Locale.getDefault(), "%.1f", radius))
    }

    /** Shows the place and radius the settings hold; without a place, asks for one. */
    fun loadLocation() {
        val name = AppSettings.getSelectedLocationName()
        city(if (name == "No selected location") context.getString(R.string.discover_location_choose) else name)
        updateRadius(ViewUtils.getRadius())
    }

    fun updateLocation() = loadLocation()
}
