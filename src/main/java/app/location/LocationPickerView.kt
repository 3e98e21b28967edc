package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.consent.state.AppSettings
import app.databinding.LocationPickerBinding
import app.map.MapController
import app.map.MapViewHolder
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.Locations
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import mapapi.StoreInfo
import ui.ViewUtils

/**
 * The location picker's screen: a map with a pin in its middle, a search field with the places
 * found, and a sheet with the chosen place, the radius and the buttons. [viewFragment] holds its
 * state and talks to the view model.
 */
@SuppressLint("ViewConstructor")
class LocationPickerView(context: Context, val viewFragment: LocationPickerFragment) : FrameLayout(context) {
    val binding = LocationPickerBinding.inflate(LayoutInflater.from(context), this, true)
    val mapHolder = MapViewHolder(context)
    val mapView: MapView get() = mapHolder.mapView

    var mapAdapter: StoreInfo? = null
    var isMapReady = false
    var needsButtonLayout = true
    var keyboardVisible = false
    var listenersAttached = false

    /** How far down the sheet may be dragged before it is collapsed (0 until laid out). */
    var threshold = 0.0

    var searchAdapter: ArrayAdapter<String>? = null
    private var places: List<Locations> = emptyList()
    private val storeMarkers = ArrayList<Marker>()

    val bottomSheetBehavior: BottomSheetBehavior<View>?
        get() = BottomSheetBehavior.from(binding.os)

    val zoomLevel: Float
        get() = mapAdapter?.getZoom() ?: DEFAULT_ZOOM

    /** What the map shows, null before it is ready. */
    val bounds: LatLngBounds?
        get() = (mapAdapter as? MapController)?.googleMap?.projection?.visibleRegion?.latLngBounds

    init {
        binding.mapContainer.addView(mapView)
        viewTreeObserver.addOnGlobalLayoutListener(LayoutChangeListener(this, 0))
        viewTreeObserver.addOnGlobalLayoutListener(LayoutChangeListener(this, 1))
        viewTreeObserver.addOnGlobalLayoutListener(LayoutChangeListener(this, 2))

        val radius = ViewUtils.getRadius().toInt().coerceIn(1, 30)
        binding.user.distanceSlider.value = radius.toFloat()
        binding.user.distanceLabel.text = formatKm(radius)
        binding.user.distanceSlider.addOnChangeListener(RangeSliderListener(this))
        binding.user.locationName.text = AppSettings.getSelectedLocationLabel() ?: AppSettings.getSelectedLocationKey()

        val search = binding.searchLayout
        search.searchInput.setOnEditorActionListener { field, actionId, event ->
            val done = actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER
            if (done) viewFragment.search(field.text.toString())
            done
        }
        search.searchInput.setOnTouchListener(SearchClearTouchListener(search, this))
        search.actionButton.setOnClickListener { viewFragment.useCurrentLocation() }
        search.suggestionsList.setOnItemClickListener { _, _, position, _ -> places.getOrNull(position)?.let { choose(it) } }
        binding.backButton.setOnClickListener { viewFragment.requireActivity().finish() }
        binding.user.confirmButton.setOnClickListener { viewFragment.applyLocation(binding.user.distanceSlider.value.toDouble()) }
        binding.user.cancelButton.setOnClickListener { viewFragment.requireActivity().finish() }

        mapHolder.getMapAsync2 { map -> onMapReady(MapController(map)) }
    }

    private fun onMapReady(controller: MapController) {
        mapAdapter = controller
        binding.crashed.setMap(controller)
        controller.setMapStyle(context)
        controller.googleMap.uiSettings.isMapToolbarEnabled = false
        val latitude = AppSettings.getLatitude()
        val longitude = AppSettings.getLongitude()
        if (latitude != 0.0 || longitude != 0.0) {
            controller.googleMap.moveCamera(
                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), DEFAULT_ZOOM)
            )
            MarkedLocationCallback(this, latitude, 0).invoke()
        }
        // The pin lifts while the map moves and drops when it settles; the stores are loaded once.
        controller.googleMap.setOnCameraMoveStartedListener { LocationPickerAction(this, 1).invoke() }
        controller.setOnCameraIdleListener { LocationPickerAction(this, 0).invoke() }
        isMapReady = true
        LocationPickerAction(this, 5).invoke()
    }

    /** The map starts at [start]'s camera position once it is ready. */
    fun setupMap(start: geo.CameraUpdateWrapper) {
        mapHolder.getMapAsync2 { map -> map.moveCamera(start.update) }
    }

    /** The place found becomes the marked one: the map moves there and the sheet names it. */
    fun choose(place: Locations) {
        viewFragment.chosenPlace = place
        viewFragment.hasChanges = true
        binding.user.locationName.text = place.displayName
        setListVisible(false)
        place.mapCenter?.let { center ->
            mapAdapter?.animateCamera(Coordinates(center.latitude, center.longitude), DEFAULT_ZOOM, {}, {})
        }
        setMarkedLocationBtnClickable(true)
    }

    /** A tap on the suggestion in this row of the list chooses that place. */
    fun onSuggestionClicked(position: Int) {
        places.getOrNull(position)?.let { choose(it) }
    }

    fun setData(locations: List<Locations>) {
        places = locations
        searchAdapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, locations.map { it.displayName.orEmpty() })
        binding.searchLayout.suggestionsList.adapter = searchAdapter
    }

    fun setHintVisible(visible: Boolean) {
        binding.searchLayout.hintText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setListVisible(visible: Boolean) {
        binding.searchLayout.suggestionsList.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHintForList(@StringRes text: Int) {
        binding.searchLayout.hintText.setText(text)
    }

    /** Marks the stores the picker's map shows, replacing the earlier marks. */
    fun setMarkerOnMap(markers: List<LatLngInfo>) {
        val map = (mapAdapter as? MapController)?.googleMap ?: return
        storeMarkers.forEach { it.remove() }
        storeMarkers.clear()
        val icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
        markers.forEach { at ->
            map.addMarker(MarkerOptions().position(LatLng(at.latitude, at.longitude)).icon(icon))?.let { storeMarkers.add(it) }
        }
    }

    fun clearSearch() {
        binding.searchLayout.searchInput.setText("")
        setListVisible(false)
        setHintVisible(false)
    }

    fun collapseSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** The keyboard covers the sheet: it is collapsed, and laid out again once the keyboard goes. */
    fun onKeyboardShown() {
        collapseSheet()
    }

    fun onKeyboardHidden() {
        needsButtonLayout = true
    }

    fun setMarkedLocationBtnClickable(clickable: Boolean) {
        binding.user.confirmButton.isClickable = clickable
    }

    fun enableMarkedLocationButton() {
        setButtonsEnabled(true)
    }

    fun setTextOnBtnUseMarkedLocation(@StringRes text: Int) {
        binding.user.confirmButton.setText(text)
    }

    fun setButtonsEnabled(enabled: Boolean) {
        binding.user.confirmButton.isEnabled = enabled
        binding.user.confirmButton.isClickable = enabled
    }

    companion object {
        const val DEFAULT_ZOOM = 13f

        /** A radius as the sheet shows it, for example "5 km". */
        @JvmStatic
        fun formatKm(km: Int): String = "$km km"
    }
}
