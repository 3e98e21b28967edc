package app.browse.animation

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.browse2.MapItemAdapter
import app.common.LoadingController
import app.feedback.reasons.ApiError2
import app.hilt.HiltFragment
import app.location.Coordinates
import app.location.LocationPickerView
import app.map.MapController
import app.map.MapViewHolder
import app.map.cluster.ItemClusterRenderer
import app.map.items.BaseComponentHost
import cluster.ClusterManagerAdapter
import com.app.tgtg.activities.filter.FiltersViewModel
import com.app.tgtg.activities.main.fragments.browse.map.BrowseMapOverlay
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.Item
import android.content.Intent
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.browse.viewmodel.openBrowseBusinessDialogFragment
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapapi.StoreInfo
import tracking.EventParam
import tracking.TrackingAction

/**
 * The browse tab's map page: the stores around the chosen place as clustered markers, a radius
 * overlay, and a row list of the bags at the tapped position (HiltFragment variant 3).
 */
class BrowseMapFragment : HiltFragment(3), BaseComponentHost {

    companion object {
        /** The state every merged map callback reads before it acts. */
        const val INITIAL_STATE = 0

        fun saveMapBounds(owner: BrowseMapFragment) = owner.saveMapBounds()
    }

    var binding: BrowseMapBinding? = null

    val browseViewModel: BrowseViewModel by activityViewModels()
    val filtersViewModelDelegate: Lazy<FiltersViewModel> = activityViewModels()

    /** The loading popup over the map, made on first use (BrowseMapAction's default kind). */
    val lazyCleanup: Lazy<Any?> = lazy { BrowseMapAction(this, 10).invoke() }

    lateinit var mapViewHolder: MapViewHolder
    val mapView: View get() = mapViewHolder.mapView

    /** The map once it is ready (BrowseMapCallback kind 3). */
    lateinit var mapAdapter: StoreInfo
    lateinit var clusterManagerAdapter: ClusterManagerAdapter
    lateinit var clusterRenderer: ItemClusterRenderer

    val adapter = MapItemAdapter(this)
    val browseOverlay: BrowseMapOverlay? get() = binding?.browseOverlay

    /** Every item shown on the map so far. */
    val pendingItems = ArrayList<Item>()

    /** The place the map is centred on, and the marker kept for it. */
    var startLocation: LatLngInfo? = null
    var startMarker: Location? = null
    var locationBounds: LatLngBounds? = null
    var radiusKm: Double? = null
    var mapZoom: Float = 0f

    var isLocationFetching = false
    var isMapInitialized = true
    var isErrorShown = false
    var isListShown = false

    /** 1 while the map page is the one shown in the browse pager. */
    var layoutVariant = 1

    val bottomPaddingPx: Int get() = binding?.recyclerView?.height ?: 0

    /** The camera started moving: the row list goes away. */
    val cameraMoveListener = Observer<Boolean> { moving -> if (moving == true) hideList() }

    /** The camera stopped: the radius follows the zoom. */
    val cameraStopListener = Observer<Boolean> { stopped -> if (stopped == true) browseOverlay?.updateRadius() }

    /** A tap on the map outside the markers hides the row list. */
    val mapClickHandler = Observer<Boolean> { clicked -> if (clicked == true) hideList() }

    /** The camera came to rest: the clusters are worked out again. */
    val onCameraIdle = Observer<Boolean> { idle -> if (idle == true) clusterManagerAdapter.cluster() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = BrowseMapBinding.inflate(inflater, container, false)
        this.binding = binding
        mapViewHolder = MapViewHolder(requireContext())
        binding.mapContainer.addView(mapViewHolder.mapView)
        mapViewHolder.onCreate(savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ItemScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoading(true)
        browseViewModel.mapItems.observe(viewLifecycleOwner, MapObserver(this, 0))
        browseViewModel.isLoading.observe(viewLifecycleOwner, MapObserver(this, 1))
        browseViewModel.listHidden.observe(viewLifecycleOwner, MapObserver(this, 2))
        mapViewHolder.getMapAsync2 { googleMap -> BrowseMapCallback(this, 3).invoke(MapController(googleMap)) }
    }

    override fun onResume() {
        super.onResume()
        layoutVariant = 1
        mapViewHolder.onResume()
        // The filters changed, or the items are due (never loaded, or loaded too long ago).
        if (browseViewModel.shouldRefreshMap || browseViewModel.shouldRefresh()) {
            browseViewModel.shouldRefreshMap = false
            pendingItems.clear()
            isMapInitialized = true
            launch { loadLocation(this@BrowseMapFragment) }
        }
    }

    override fun onPause() {
        layoutVariant = 0
        mapViewHolder.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mapViewHolder.onDestroy()
        binding = null
        super.onDestroyView()
    }

    /** Runs [block] in the view's lifecycle. */
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewLifecycleOwner.lifecycleScope.launch(block = block)

    fun setLoading(loading: Boolean) {
        browseViewModel.isLoading.value = loading
    }

    fun showError(error: ApiError2) {
        isErrorShown = true
        browseViewModel.errorLiveData.value = error
        binding?.linearLayout?.visibility = View.VISIBLE
    }

    /** The error box fades out before the items come back. */
    fun animateErrorSwap() {
        isErrorShown = false
        val box = binding?.linearLayout ?: return
        box.animate().alpha(0f).setDuration(250L).withEndAction {
            box.visibility = View.GONE
            box.alpha = 1f
        }.start()
    }

    /** Once items are on the map, the map's location bar gives way with a fade. */
    fun switchAppBarWithAnimation() {
        val bar = binding?.locationLayout ?: return
        bar.animate().alpha(0f).setDuration(250L).withEndAction {
            bar.visibility = View.GONE
            bar.alpha = 1f
        }.start()
    }

    /** Puts [items] on the map; the camera moves to them when [moveCamera]. */
    fun showItems(items: List<Item>, moveCamera: Boolean) {
        if (!::clusterManagerAdapter.isInitialized) return
        clusterManagerAdapter.reset(items)
        // The row list under the map holds the same bags, one row a position.
        adapter.setItems(ArrayList(items))
        if (moveCamera && items.isNotEmpty()) {
            val first = items[0].itemPosition
            moveCameraTo(LatLngInfo(first.latitude, first.longitude), true)
        }
    }

    /** Shows the row list of the tapped position. */
    fun showList() {
        browseViewModel.listHidden.value = false
    }

    fun hideList() {
        browseViewModel.listHidden.value = true
    }

    /** The device's position, or the chosen place when it cannot be read. */
    suspend fun fetchCurrentLocation(): LatLngInfo? =
        runCatching { browseViewModel.locationManager.getLatLngInfo() }.getOrNull()

    fun createStartLocation(): Location = Location("start").also { startMarker = it }

    /** Loads the items around the start location within the radius. */
    fun fetchMapItemsForLocation() {
        val location = startLocation ?: return
        browseViewModel.fetchMapItems(location, radiusKm ?: 0.0)
    }

    fun drawRadiusCircle(location: LatLngInfo?) {
        if (location == null) return
        launch { drawRadiusOverlay() }
    }

    fun moveToLocation(location: LatLngInfo?, centerMarker: Boolean) {
        if (location == null || !::mapAdapter.isInitialized) return
        moveCameraTo(location, centerMarker)
    }

    fun moveCameraTo(location: LatLngInfo, animate: Boolean) {
        if (!::mapAdapter.isInitialized) return
        val target = Coordinates(location.latitude, location.longitude)
        if (animate) {
            mapAdapter.animateCamera(target, null, { setLoading(false) }, { setLoading(false) })
        } else {
            // Until the user has zoomed, the map opens at a place's zoom, as the location picker does.
            (mapAdapter as MapController).moveCamera(target, mapZoom.takeIf { it > 0f } ?: LocationPickerView.DEFAULT_ZOOM)
        }
    }

    /** The map's target becomes the place the lists are centred on. */
    fun saveMapBounds() {
        if (!::mapAdapter.isInitialized) return
        val target = mapAdapter.getCameraTarget()
        startLocation = LatLngInfo(target.latitude, target.longitude)
        pendingItems.clear()
        isMapInitialized = true
        fetchMapItemsForLocation()
        binding?.locationLayout?.visibility = View.GONE
    }

    /** Tracks the filters the map is shown with. */
    fun sendFilterAnalytics() {
        browseViewModel.trackEvent(
            TrackingAction.ACTION_UPDATE_LOCATION_MAP,
            mapOf(EventParam.WAS_GPS to false)
        )
    }

    /** One bag opens its page; several bags of the store open the store sheet. */
    override fun onItemsClicked(items: List<Item>) {
        if (items.size > 1) showStorePreview(items[0]) else if (items.isNotEmpty()) openItemDetails(items[0])
    }

    /** Several stores share the tapped position: the store sheet shows them. */
    fun showStorePreview(item: Item) {
        browseViewModel.openBrowseBusinessDialogFragment(item, childFragmentManager)
    }

    fun openItemDetails(item: Item) {
        startActivity(Intent(requireContext(), ItemViewActivity::class.java).putExtra("item_id", item.information.itemId))
    }
}
