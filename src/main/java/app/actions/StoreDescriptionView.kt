/*
 * Renders a store's description, milestone badges and a small map with a marker at the store's
 * coordinates. The constructor inflates the layout and builds the binding. It then embeds a
 * MapViewHolder's map view in the container, passes it the saved state and requests the map
 * asynchronously, handing a MapController to a CallbackDispatcher. bind fills in the text and
 * badges and saves the store, which updateMap reads later; it calls updateMap only if mapAdapter
 * has already been set.
 */
package app.actions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.MilestoneBadgeView
import app.location.Coordinates
import app.map.MapController
import app.map.MapViewHolder
import mapapi.StoreInfo
import app.milestone.MealsSavedTier
import app.milestone.MonthsOnPlatformTier
import app.network2.CallbackDispatcher
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.StoreInformation
import com.google.android.gms.internal.measurement.ViewExtensions.isNotNullOrEmpty
import com.google.android.gms.internal.measurement.setSafeClickListener
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.util.Locale

class StoreDescriptionView(context: Context, val savedState: Bundle?) : StoreInfoView(context) {
    val binding: StoreDescriptionBinding
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so bind
     * guards updateMap with isInitialized.
     */
    lateinit var mapAdapter: StoreInfo
    lateinit var mapViewAdapter: MapViewHolder
    /**
     * The tier fields hold the result of the milestone scan and decide which badge layouts are
     * shown.
     */
    var monthsOnPlatformTier: MonthsOnPlatformTier? = null
    var mealsSavedTier: MealsSavedTier? = null
    override fun bind(store: StoreInformation) {
        this.store = store
        // A null, empty or whitespace-only description hides the text view entirely.
        val isBlank = store.description.isNullOrBlank()
        if (isBlank) {
            (binding.description as TextView).visibility = View.GONE
        } else {
            (binding.description as TextView).visibility = View.VISIBLE
            (binding.description as TextView).text = store.description
        }
        if (isNotNullOrEmpty(store.milestones)) {
            (binding.badgeLayout as LinearLayout).visibility = View.VISIBLE
            // Milestone types are compared in upper case, so "meals_saved" also matches; types
            // other than the two below are skipped.
            store.milestones?.forEach { milestone ->
                when (milestone.type?.uppercase(Locale.getDefault())) {
                    "MEALS_SAVED" -> {
                        // A missing or non-numeric value counts as 0: for example, "12a" becomes
                        // 0, so only a tier with a threshold of 0 or below can match. If none
                        // matches, the tier becomes null.
                        val mealsSaved = milestone.value?.toIntOrNull() ?: 0
                        // Highest tier whose threshold has been reached
                        mealsSavedTier = MealsSavedTier.values().sortedDescending()
                            .firstOrNull { it.threshold <= mealsSaved }
                    }
                    "MONTHS_ON_PLATFORM" -> {
                        val monthsOnPlatform = milestone.value?.toIntOrNull() ?: 0
                        // sortedDescending orders enum constants by reversed declaration order, so
                        // the first match is the last-declared tier whose threshold is at most the
                        // value.
                        monthsOnPlatformTier = MonthsOnPlatformTier.values().sortedDescending()
                            .firstOrNull { it.threshold <= monthsOnPlatform }
                    }
                }
            }
            // The separator between the two badges is shown only when both tiers are present.
            if (monthsOnPlatformTier != null && mealsSavedTier != null) {
                (binding.badgeSeparator as View).visibility = View.VISIBLE
            } else {
                (binding.badgeSeparator as View).visibility = View.GONE
            }
            // The value is copied into a local val because a mutable property cannot be smart-cast
            // to non-null after the check.
            val monthsOnPlatformTier = monthsOnPlatformTier
            if (monthsOnPlatformTier != null) {
                (binding.monthOnPlatformLayout as LinearLayout).visibility = View.VISIBLE
                // Old badges are removed first so that rebinding this view does not stack a second
                // badge.
                removeBadges(binding.monthOnPlatformLayout as LinearLayout)
                (binding.monthOnPlatformLayout as LinearLayout).addView(MilestoneBadgeView(context, monthsOnPlatformTier))
            } else {
                (binding.monthOnPlatformLayout as LinearLayout).visibility = View.GONE
            }
            val mealsSavedTier = mealsSavedTier
            if (mealsSavedTier != null) {
                (binding.mealSavedLayout as LinearLayout).visibility = View.VISIBLE
                removeBadges(binding.mealSavedLayout as LinearLayout)
                (binding.mealSavedLayout as LinearLayout).addView(MilestoneBadgeView(context, mealsSavedTier))
            } else {
                (binding.mealSavedLayout as LinearLayout).visibility = View.GONE
            }
        } else {
            (binding.badgeLayout as LinearLayout).visibility = View.GONE
        }
        if (::mapAdapter.isInitialized) {
            updateMap()
        }
        (binding.onClickLayout as View).setSafeClickListener(ViewActionHandler(store, 2, this))
    }

    /**
     * The children are collected into a list before any are removed, so removals do not shift the
     * indices being walked. Children that are not badges stay.
     */
    private fun removeBadges(layout: LinearLayout) {
        (0 until layout.childCount).map { layout.getChildAt(it) }
            .filterIsInstance<MilestoneBadgeView>()
            .forEach { layout.removeView(it) }
    }

    fun updateMap() {
        // This reads the store saved by bind; with no store or no coordinates, latLngInfo is null.
        val latLngInfo: LatLngInfo? = store?.storeLocation?.latLngInfo
        val mapAdapter = mapAdapter
        val drawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.system_icon_map_marker)
        // A marker is added only when both the coordinates and the drawable exist. The drawable is
        // turned into a bitmap because the marker icon takes a BitmapDescriptor.
        if (latLngInfo != null && drawable != null) {
            val markerOptions = MarkerOptions()
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(drawable.toBitmap()))
            markerOptions.position(LatLng(latLngInfo.latitude, latLngInfo.longitude))
            (mapAdapter as MapController).googleMap.addMarker(markerOptions)
        }
        val mapController = mapAdapter as MapController
        // The camera moves at zoom 16 even without coordinates, falling back to latitude and
        // longitude 0.0.
        mapController.moveCamera(Coordinates(latLngInfo?.latitude ?: 0.0, latLngInfo?.longitude ?: 0.0), 16.0f)
        mapController.setMapStyle(context)
        mapController.setIndoorDisabled()
        mapController.setBuildingsDisabled()
    }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.store_view_description, this, false)
        addView(root)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val badgeLayout = ViewBindings.findChildViewById<View>(root, R.id.badgeLayout) as LinearLayout?
            ?: throw missingView(R.id.badgeLayout)
        val badgeSeparator: View = ViewBindings.findChildViewById<View>(root, R.id.badgeSeparator)
            ?: throw missingView(R.id.badgeSeparator)
        val description = ViewBindings.findChildViewById<View>(root, R.id.description) as TextView?
            ?: throw missingView(R.id.description)
        val mapViewContainer = ViewBindings.findChildViewById<View>(root, R.id.descriptionMapViewContainer) as FrameLayout?
            ?: throw missingView(R.id.descriptionMapViewContainer)
        val mealSavedLayout = ViewBindings.findChildViewById<View>(root, R.id.mealSavedLayout) as LinearLayout?
            ?: throw missingView(R.id.mealSavedLayout)
        val monthOnPlatformLayout = ViewBindings.findChildViewById<View>(root, R.id.monthOnPlatformLayout) as LinearLayout?
            ?: throw missingView(R.id.monthOnPlatformLayout)
        val onClickLayout: View = ViewBindings.findChildViewById<View>(root, R.id.onClickLayout)
            ?: throw missingView(R.id.onClickLayout)
        val title = ViewBindings.findChildViewById<View>(root, R.id.title) as TextView?
            ?: throw missingView(R.id.title)
        binding = StoreDescriptionBinding(root as ConstraintLayout, badgeLayout, badgeSeparator, description, mapViewContainer, mealSavedLayout, monthOnPlatformLayout, onClickLayout, title, 10)
        layoutParams = RecyclerView.LayoutParams(-1, -2)
        // The map view is created and put in the container before onCreate receives the saved
        // state and the map is requested.
        mapViewAdapter = MapViewHolder(context)
        (binding.descriptionMapViewContainer as FrameLayout).addView(mapViewAdapter.mapView)
        mapViewAdapter.onCreate(this.savedState)
        mapViewAdapter.getMapAsync2 { CallbackDispatcher(12, this).invoke(MapController(it)) }
    }
}
