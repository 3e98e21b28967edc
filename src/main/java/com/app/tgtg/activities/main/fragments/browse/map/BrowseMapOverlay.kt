/*
 * Draws a dashed circle centred over a map and works out a search radius from the map's current
 * zoom. setMap must come first: until then updateRadius returns at once, and it casts the map to
 * MapController for its zoom and screen-to-coordinate conversions. updateRadius measures metres
 * per pixel, scales that to half the view's diagonal, clamps the result, and stores it in miles or
 * kilometres according to the unit system captured at creation. dispatchDraw paints the circle at
 * pixelRadius through an offscreen bitmap, and only while visible is true.
 */
package com.app.tgtg.activities.main.fragments.browse.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.location.Location
import android.util.AttributeSet
import android.view.View
import com.app.tgtg.R
import com.google.android.gms.internal.measurement.CoroutineUtils
import app.location.Coordinates
import mapapi.StoreInfo
import app.map.MapController
import androidx.core.content.ContextCompat
import app.utils.dp
import units.KotlinUtils
import kotlin.math.pow
import kotlin.math.sqrt

class BrowseMapOverlay : View {
    constructor(context: Context, attrSet: AttributeSet?) : super(context, attrSet, 0)

    var visible = false
    private var radius: Double = 10000.0

    // Unit system captured when the view is created
    private val imperialUnits = KotlinUtils.imperial

    /**
     * Reports the stored radius in kilometres: in imperial mode, radius holds miles and is passed
     * through milesToKm.
     */
    val currentRadius: Double
        get() = if (imperialUnits) {
            CoroutineUtils.milesToKm(radius)
        } else {
            radius
        }

    var pixelRadius: Double = 0.0

    var bitmapCanvas: Canvas? = null
    var bitmap: Bitmap? = null
    val bitmapPaint: Paint = Paint()

    private var map: StoreInfo? = null

    fun updateRadius() {
        if (map == null) {
            return
        }

        var middlePoint: Coordinates? = null
        (map as MapController).getZoom()
        if (map != null) {
            val pixel = Point((this.width / 2), (this.height / 2))
            middlePoint = (map as MapController).screenToLatLng(pixel)
        }
        var offsetPoint: Coordinates? = null
        if (map != null) {
            val pixel = Point((this.width / 2), (this.height / 2) + 10)
            offsetPoint = (map as MapController).screenToLatLng(pixel)
        }

        val locationA = Location("Middle point")
        locationA.latitude = middlePoint?.latitude!!
        locationA.longitude = middlePoint.longitude
        val locationB = Location("Offset point")
        locationB.latitude = offsetPoint?.latitude!!
        locationB.longitude = offsetPoint.longitude

        // Half the view's diagonal in pixels. For example, halves of 540 and 960 give
        // sqrt(1213200) ≈ 1101. This local shadows the pixelRadius field.
        val pixelRadius =
            sqrt(((this.width / 2).toFloat().pow(2) + (this.height / 2).toFloat().pow(2)).toDouble()).toFloat().toInt()
        // Two points 10 px apart give metres per pixel. If they are 50 m apart, that is 5 m/px;
        // times 1101 px gives 5505 m, which lies between the limits and is stored as 5.505 km in
        // metric.
        var meterRadius = ((locationA.distanceTo(locationB) / 10) * pixelRadius).toDouble()

        // Only this branch sets the drawn pixelRadius and shows the view. The clamped value, for
        // example 30000 m in metric, is stored as 30 km.
        if (meterRadius > maxDistance) {
            meterRadius = maxDistance
            this.pixelRadius = meterRadius / (locationA.distanceTo(locationB) / 10)
            radius = meterRadius / (if (imperialUnits) 1609 else 1000)
            visibility = View.VISIBLE
            invalidate()
        } else if (meterRadius < minDistance) {
            meterRadius = minDistance
            radius = meterRadius / (if (imperialUnits) 1609 else 1000)
        } else {
            radius = meterRadius / (if (imperialUnits) 1609 else 1000)
            visibility = View.INVISIBLE
        }
    }

    /**
     * Unlike imperialUnits, these limits read KotlinUtils.imperial again on each access.
     */
    private val maxDistance
        get() = (if (KotlinUtils.imperial) CoroutineUtils.milesToKm(20.0) else 30.0) * 1000

    private val minDistance
        get() = (if (KotlinUtils.imperial) CoroutineUtils.milesToKm(1.0) else 1.0) * 1000

    private val circlePaint = Paint().apply {
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(8.dp.toFloat(), 8.dp.toFloat()), 0f)
        color = ContextCompat.getColor(context, R.color.primary_30)
        strokeWidth = 3.dp.toFloat()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!visible) {
            // Dropping the bitmap makes the next visible draw create a new one at the view's size
            // at that time.
            bitmap = null
            return
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmapCanvas = Canvas(bitmap!!)
        }
        // Clearing to transparent removes the previous circle before the new one is drawn.
        bitmapCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        bitmapCanvas?.drawCircle(this.width.toFloat() / 2, this.height.toFloat() / 2, pixelRadius.toFloat(), circlePaint)

        canvas.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
    }

    fun setMap(map: StoreInfo) {
        this.map = map
    }

    /**
     * The value is given in kilometres and stored in the unit system captured at creation.
     */
    fun setRadius(radius: Double) {
        // The stored imperial value is the kilometre value divided by milesToKm(1.0).
        this.radius = if (imperialUnits) radius / CoroutineUtils.milesToKm(1.0) else radius
    }
}
