package com.app.tgtg.activities.locationpicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.app.tgtg.R
import mapapi.StoreInfo

/**
 * The pin in the middle of the picker's map: it lifts while the map moves (show) and drops back
 * when the camera settles (reset). It stays above the bottom sheet by the sheet's offset.
 */
class LocationPickerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val markerShadow = ImageView(context).apply { setImageResource(R.drawable.loc_pick_icon); alpha = 0.3f }
    val markerIcon = ImageView(context).apply { setImageResource(R.drawable.loc_pick_icon) }

    /** The map the pin marks a point of. */
    var map: StoreInfo? = null
        private set

    /** The latitude the pin was last put on. */
    var latitude: Double = 0.0
        private set

    private val lift = resources.displayMetrics.density * 12

    init {
        isClickable = false
        addView(markerShadow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(markerIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setMap(map: StoreInfo) {
        this.map = map
    }

    /** Keeps the pin at the middle of the map part the sheet leaves visible. */
    fun setOffset(offset: Int) {
        translationY = -offset / 2f
    }

    fun setLatitude(latitude: Double) {
        this.latitude = latitude
    }

    /** The map is moving: the pin lifts off its shadow. */
    fun show() {
        markerIcon.animate().translationY(-lift).setDuration(150).start()
    }

    /** The camera settled: the pin drops back. */
    fun reset() {
        markerIcon.animate().translationY(0f).setDuration(150).start()
    }
}
