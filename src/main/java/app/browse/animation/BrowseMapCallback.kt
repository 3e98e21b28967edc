package app.browse.animation

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.f_2
import androidx.recyclerview.widget.RecyclerView
import app.ui.AnimatorCallbacks
import app.browse.BrowseFragment
import cluster.ClusterManagerAdapter
import cluster.ItemCluster
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.braintreepayments.api.q_2
import androidx.core.content.ContextCompat
import app.common.AlertDialogBuilder
import ext.isOnline
import ext.isPurchasable
import ext.logError
import app.map.MapController
import kotlin.jvm.internal.Lambda
import map.StoreInfo
import mapstate.GenericError
import mapstate.NoConnection
import app.map.cluster.ItemClusterRenderer
import tracking.EventParam
import tracking.TrackingAction
import util.BuildInfo
import app.consent.state.AppSettings

/**
 * The behaviour is picked by kind, and the argument's type depends on it: 0 takes a Throwable, 1
 * an ItemCluster, 2 an Item and 3 a StoreInfo. Kinds 4 to 7 ignore the argument, and any other
 * kind falls to the last branch.
 */
class BrowseMapCallback(
    val fragment: BrowseMapFragment,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val t = p1 as Throwable
                // Errors are logged only while online. Offline failures show NoConnection and are
                // not logged.
                if (fragment.requireContext().isOnline()) {
                    fragment.showError(GenericError).also { logError(null, t) }
                } else {
                    fragment.showError(NoConnection)
                }
                return Unit
            }
            1 -> {
                val cluster = p1 as ItemCluster
                fragment.clusterManagerAdapter.centerOnCluster(cluster)
                // The cluster handler returns true and the item handler at kind 2 returns false.
                // The listeners registered at 141 and 144 receive these values.
                return true
            }
            2 -> {
                val item = p1 as Item
                fragment.isLocationFetching = true
                fragment.clusterRenderer.centerOnItem(
                    item,
                    if (item.isPurchasable() && item.itemsAvailable > 0) "many" else "no",
                    BrowseMapAction(fragment, 5)
                )
                val position = fragment.adapter.search(item)
                // search gives -1 when the adapter does not hold the item, and the list is not
                // moved then.
                if (position > -1) {
                    (fragment.binding!!.itemList as RecyclerView).d0(position)
                }
                val list = fragment.binding!!.itemList as RecyclerView
                // A hidden list fades in over 250 ms with start and end hooks. An already visible
                // list goes through showList instead.
                if (list.visibility != View.VISIBLE) {
                    (fragment.binding!!.itemList as RecyclerView)
                        .animate()
                        .alpha(1f)
                        .setDuration(250L)
                        .setListener(
                            AnimatorCallbacks().also {
                                it.onStart = BrowseMapListAction(fragment, 5)
                                it.onEnd = BrowseMapListAction(fragment, 6)
                            }
                        )
                } else {
                    fragment.showList()
                }
                fragment.browseViewModel.trackEvent(TrackingAction.ACTION_DOT_CLICKED, null)
                return false
            }
            3 -> {
                val mapAdapter = p1 as StoreInfo
                // Store the map first, because the cluster manager built next reads it back
                // through the cast to MapController.
                fragment.mapAdapter = mapAdapter

                val context = fragment.requireContext()
                val clusterManager = ClusterManagerAdapter(context, fragment.mapAdapter as MapController)
                fragment.clusterManagerAdapter = clusterManager

                fragment.clusterRenderer = ItemClusterRenderer(
                    clusterManager.context,
                    clusterManager.mapAdapter.mapStoreInfo,
                    clusterManager.clusterAdapter,
                    fragment.isAdded,
                    BrowseMapAction(fragment, 2)
                )

                val clusterHelper = fragment.clusterManagerAdapter
                // The renderer must be attached before reset loads pendingItems, so the pending
                // items go through it.
                clusterHelper.setRenderer(fragment.clusterRenderer)
                clusterHelper.setItemClusterView()
                clusterHelper.reset(fragment.pendingItems)
                clusterHelper.clusterAdapter.b()

                fragment.showItems(fragment.pendingItems, false)

                // The observers are bound to viewLifecycleOwner, so they stop when the fragment's
                // view is destroyed.
                fragment.browseViewModel.cameraMoveEvents.observe(fragment.viewLifecycleOwner, fragment.cameraMoveListener)
                fragment.browseViewModel.cameraStopEvents.observe(fragment.viewLifecycleOwner, fragment.cameraStopListener)
                fragment.browseViewModel.mapClickEvents.observe(fragment.viewLifecycleOwner, fragment.mapClickHandler)
                fragment.browseViewModel.cameraIdleEvents.observe(fragment.viewLifecycleOwner, fragment.onCameraIdle)

                // While a refresh is due, loading stays on for that refresh to clear.
                if (!fragment.browseViewModel.shouldRefresh()) {
                    fragment.setLoading(false)
                }

                val controller = fragment.mapAdapter as MapController
                controller.setMapStyle(fragment.requireContext())
                val googleMap = controller.mapStoreInfo
                googleMap.setIndoorEnabled(false)
                controller.configureCamera()

                googleMap.uiSettings.isZoomControlsEnabled = false
                googleMap.uiSettings.isCompassEnabled = false
                googleMap.uiSettings.isMyLocationButtonEnabled = false
                googleMap.uiSettings.isMapToolbarEnabled = false

                // The my-location layer is enabled only when fine location is granted. The Maps
                // SDK throws a SecurityException without it.
                val hasPermission = ContextCompat.checkSelfPermission(
                    fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                googleMap.isMyLocationEnabled = hasPermission

                controller.setMapListener(BrowseMapAction(fragment, 3))
                controller.setCameraMoveStartedListener(BrowseMapAction(fragment, 4))

                val clusterHelper2 = fragment.clusterManagerAdapter
                clusterHelper2.mapAdapter.mapStoreInfo.v(f_2(13, clusterHelper2))

                fragment.browseOverlay?.setMap(fragment.mapAdapter)

                val clusterHelper3 = fragment.clusterManagerAdapter
                // Cluster and item clicks reuse this class with kinds 1 and 2.
                clusterHelper3.setOnClusterClickListener(BrowseMapCallback(fragment, 1))

                val clusterHelper4 = fragment.clusterManagerAdapter
                clusterHelper4.setOnClusterItemClickListener(BrowseMapCallback(fragment, 2))

                val startLocation = fragment.startLocation
                // Without a known start location, one is fetched asynchronously. Otherwise the
                // camera moves straight to it.
                if (startLocation == null) {
                    BuildInfo.launch(fragment, block = LocationUpdateSuspend(fragment, null))
                } else {
                    fragment.moveCameraTo(startLocation, false)
                }

                fragment.browseViewModel.cameraStopEvents.i(false)
                return Unit
            }
            4 -> {
                // Only when the current location name is exactly "Your location" does a
                // confirmation dialog appear. Any other name records a non-GPS location update and
                // saves the map bounds.
                if (AppSettings.getSelectedLocationName() == "Your location") {
                    val dialog = AlertDialogBuilder(fragment.requireActivity())
                    dialog.setTitle(R.string.browse_alert_change_location_title)
                    dialog.setDescription(R.string.browse_alert_change_location_message)
                    dialog.setPositiveText(R.string.browse_alert_change_location_positive_btn)
                    dialog.positiveAction = BrowseMapAction(fragment, 9)
                    dialog.setNegativeText(R.string.browse_alert_change_location_negative_btn)
                    dialog.show()
                } else {
                    fragment.browseViewModel.trackEvent(
                        TrackingAction.ACTION_UPDATE_LOCATION_MAP,
                        mapOf(EventParam.WAS_GPS to false)
                    )
                    fragment.saveMapBounds()
                }
                return Unit
            }
            5 -> {
                fragment.setLoading(true)
                return Unit
            }
            6 -> {
                // Unlike kind 5, this sets loading only while online.
                if (fragment.requireContext().isOnline()) fragment.setLoading(true)
                return Unit
            }
            7 -> {
                (fragment.parentFragment as? BrowseFragment)?.resetFilters()
                return Unit
            }
            else -> {
                q_2.I(fragment.requireActivity())
                return Unit
            }
        }
    }
}
