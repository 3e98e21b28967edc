/*
 * Renders map cluster items as markers, picks custom item icons, decides when items are grouped
 * into clusters, and animates one marker by swapping pre-scaled icons. The init block builds two
 * parallel lists of frame icons, gray and green, with one entry per scale step. Rendering records
 * each item's marker in a map that is later used to remove them all. animateMarker finds the item
 * for a payload and starts a ValueAnimator whose listener steps through one frame list. The
 * animator and the marker map are shared state that cancelAnimation and removeAllMarkers reset.
 */
package app.map.cluster

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

import app.browse.animation.BrowseMapAction

import com.app.tgtg.R
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.map.cluster.ClusterPayload
import com.app.tgtg.model.remote.item.response.Item
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import logging.Logger3

import dimens.SizeScale

import ranges.step

import app.util.ViewUtils

class ItemClusterRenderer(
    @JvmField val context: Context,
    map: GoogleMap,
    @JvmField val clusterManager: ClusterManager<ClusterItem>,
    @JvmField val useCustomIcons: Boolean,
    zoomLevelProvider: BrowseMapAction
) : DefaultClusterRenderer<ClusterItem>(context, map, clusterManager), MapMarkerRenderer {

    /**
     * Holds the current marker animation, if any; cancelAnimation and removeAllMarkers set it back
     * to null.
     */
    @JvmField
    var animator: ValueAnimator? = null

    /**
     * Yields the current zoom level; shouldRenderAsCluster reads it as a Number each time it
     * decides on grouping.
     */
    @JvmField
    val zoomLevelProvider: Function0<*> = zoomLevelProvider

    /**
     * Markers recorded by onClusterItemRendered, kept so removeAllMarkers can take them off the
     * map.
     */
    @JvmField
    val markers: HashMap<ClusterItem, Marker> = hashMapOf()

    /**
     * Static icons drawn at the drawable's intrinsic size, used for markers that are not being
     * animated.
     */
    @JvmField
    val greenIcon: BitmapDescriptor = ContextCompat.getDrawable(context, R.drawable.green_item_circle).toBitmapDescriptor()

    @JvmField
    val grayIcon: BitmapDescriptor = ContextCompat.getDrawable(context, R.drawable.gray_item_circle).toBitmapDescriptor()

    /**
     * Frame icons: index 0 is scale 1.0 and the last index is the end scale. Both lists stay empty
     * if either drawable fails to load.
     */
    @JvmField
    val smallIcons: ArrayList<BitmapDescriptor> = arrayListOf()

    @JvmField
    val largeIcons: ArrayList<BitmapDescriptor> = arrayListOf()

    init {
        val grayDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.gray_item_circle, null)
        if (grayDrawable != null) {
            // Each source drawable is rasterised once at 28dp; every frame is a scaled copy of
            // that bitmap, not a fresh draw.
            val graySize = ViewUtils.dpToPx(28)
            val grayCanvas = Canvas()
            val grayBitmap = Bitmap.createBitmap(graySize, graySize, Bitmap.Config.ARGB_8888)
            grayCanvas.setBitmap(grayBitmap)
            grayDrawable.setBounds(0, 0, graySize, graySize)
            grayDrawable.draw(grayCanvas)
            val greenDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.green_item_circle, null)
            if (greenDrawable != null) {
                val greenSize = ViewUtils.dpToPx(28)
                val greenCanvas = Canvas()
                val greenBitmap = Bitmap.createBitmap(greenSize, greenSize, Bitmap.Config.ARGB_8888)
                greenCanvas.setBitmap(greenBitmap)
                greenDrawable.setBounds(0, 0, greenSize, greenSize)
                greenDrawable.draw(greenCanvas)
                // One icon per animation frame, scaled from 1.0 up to the end scale
                for (scale in 1.0f..SizeScale.endScale step SizeScale.scaleStep) {
                    //Lets set the size of a normal marker to 19dp that's why i provide 19 as multiplier while conversion to density pixles
                    val padding = (ViewUtils.dpToPx(19) * scale).toInt()
                    // Gray frames go to smallIcons and green frames to largeIcons in the same
                    // step, so the two lists always have equal length. Example: if dpToPx(19) is
                    // 57 and a step has scale 1.2, the side is (57 * 1.2).toInt() = 68 pixels.
                    smallIcons.add(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(grayBitmap, padding, padding, false)))
                    largeIcons.add(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(greenBitmap, padding, padding, false)))
                }
            }
        }
    }

    override fun getColor(clusterSize: Int): Int {
        // Every cluster size gets the same colour.
        return ContextCompat.getColor(context, R.color.primary_30)
    }

    /**
     * The cached marker for an item is dropped each time that item is rendered.
     */
    override fun onBeforeClusterItemRendered(item: ClusterItem, markerOptions: MarkerOptions) {
        markers.remove(item)
        // With custom icons off, the default marker options are kept unchanged.
        if (useCustomIcons) {
            // The cast assumes every item is a ClusterItemImpl. Only an available Item with stock
            // left gets the green icon and is drawn above other markers; everything else,
            // including non-Item payloads, is gray.
            val payload = (item as ClusterItemImpl).payload
            if (payload is Item && ViewUtils.isItemAvailable(payload)) {
                if (payload.itemsAvailable > 0) {
                    markerOptions.icon(greenIcon)
                    markerOptions.zIndex(1.0f)
                } else {
                    markerOptions.icon(grayIcon)
                }
            } else {
                markerOptions.icon(grayIcon)
            }
        }
    }

    override fun onClusterItemRendered(clusterItem: ClusterItem, marker: Marker) {
        // Only the first marker for an item is kept. Because onBeforeClusterItemRendered removes
        // the entry first, each re-render stores the new marker.
        if (!markers.containsKey(clusterItem)) {
            markers[clusterItem] = marker
        }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ClusterItem>): Boolean {
        // Example: at zoom 18 a cluster needs more than 100 items to group, but at exactly 17 only
        // more than 6. LocationPickRenderer already switches at 17.
        return cluster.size > if ((zoomLevelProvider.invoke() as Number).toFloat() > 17f) 100 else 6
    }

    fun animateMarker(payload: ClusterPayload?, whichIcons: String, onAnimationUpdate: BrowseMapAction) {
        // An earlier animation is stopped first, even when payload is null, so a null payload just
        // ends the current animation.
        cancelAnimation()

        if (payload == null) return

        // Only the exact string "many" selects the green frames; any other value gets the gray
        // ones.
        val icons = when (whichIcons) {
            "many" -> largeIcons
            else -> smallIcons
        }

        // Items are matched by payload equality; if none matches, the listener is given a null
        // item.
        val clusterItem = clusterManager.algorithm.items
            .firstOrNull { (it as ClusterItemImpl).payload == payload }

        try {
            // The animated value covers every frame index from 0 to size-1 over 250 ms at constant
            // speed, and each update shows the icon at that index.
            ValueAnimator.ofInt(0, icons.size - 1).apply {
                duration = 250
                interpolator = LinearInterpolator()
                addUpdateListener(MarkerAnimationListener(this@ItemClusterRenderer, clusterItem, icons, onAnimationUpdate))
                start()
                animator = this
            }
        } catch (e: Exception) {
            Logger3.log("AnimateMarker Exception: " + e.stackTrace + " ")
        }
    }

    fun removeAllMarkers() {
        // A failure while removing one marker is logged and skipped, so the remaining markers are
        // still removed before the map is cleared.
        markers.values.forEach {
            try {
                it.remove()
            } catch (e: Throwable) {
                Logger3.log("Exception Ignored: ${e.message}")
            }
        }
        markers.clear()
        animator = null
    }

    fun cancelAnimation() {
        if (animator != null && animator?.isRunning == true)
            animator?.cancel()
        animator?.reverse()
        animator = null
    }

    companion object {
        // Draws the drawable at its intrinsic size into a bitmap descriptor
        @JvmStatic
        fun Drawable?.toBitmapDescriptor(): BitmapDescriptor {
            // A null drawable throws a NullPointerException at the !! on its width.
            val canvas = Canvas()
            val width: Int? = this?.intrinsicWidth
            val bitmap = Bitmap.createBitmap(width!!, this!!.intrinsicHeight, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(bitmap)
            this.setBounds(0, 0, this.intrinsicWidth, this.intrinsicHeight)
            this.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }
}
