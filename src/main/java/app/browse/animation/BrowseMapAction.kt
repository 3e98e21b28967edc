package app.browse.animation

import android.view.View
import com.google.android.gms.internal.measurement.ViewExtensions
import app.common.LoadingController
import extras.ExtrasBuilder
import kotlin.jvm.internal.Lambda
import app.map.MapController
import tracking.EventParam
import tracking.TrackingAction

class BrowseMapAction(
    private val fragment: BrowseMapFragment,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Only side effects live here; kind 2 and any kind above 9 do nothing, because invoke answers
     * those without calling this.
     */
    fun runAction() {
        val owner = fragment
        when (kind) {
            0 -> {
                val i = BrowseMapFragment.INITIAL_STATE
                // Kinds 0 and 1 run the same call; a null overlay is skipped.
                owner.browseOverlay?.let { ViewExtensions.setVisible(it, false) }
            }
            1 -> {
                val i = BrowseMapFragment.INITIAL_STATE
                owner.browseOverlay?.let { ViewExtensions.setVisible(it, false) }
            }
            3 -> owner.clusterManagerAdapter.clusterManager.refresh()
            4 -> {
                val i = BrowseMapFragment.INITIAL_STATE
                // The zoom is stored before updateRadius so the overlay can read the current
                // value; this throws if mapAdapter is not a MapController.
                owner.mapZoom = (owner.mapAdapter as MapController).getZoom()
                owner.browseOverlay?.updateRadius()
                val e = owner.binding!!.locationLayout
                e.visibility = View.VISIBLE
            }
            5 -> {
                // The flag is set before showList; the animator listener's kind 0 clears it again
                // once the list is hidden.
                owner.isLocationFetching = true
                owner.showList()
            }
            6 -> {
                owner.isLocationFetching = true
                owner.showList()
            }
            7 -> {
                val i = BrowseMapFragment.INITIAL_STATE
                owner.browseViewModel.listHidden.update(false)
            }
            8 -> {
                val i = BrowseMapFragment.INITIAL_STATE
                owner.browseViewModel.listHidden.update(false)
            }
            else -> {
                val i = BrowseMapFragment.INITIAL_STATE
                // The event is recorded before the map bounds are saved.
                owner.browseViewModel.trackEvent(
                    TrackingAction.ACTION_UPDATE_LOCATION_MAP,
                    ExtrasBuilder.of(Pair(EventParam.WAS_GPS, true))
                )
                BrowseMapFragment.saveMapBounds(owner)
            }
        }
    }

    /**
     * Kind 2 returns the stored zoom and any kind above 9 builds a new LoadingController; every
     * other kind runs runAction and returns Unit.
     */
    override fun invoke(): Any? {
        val owner = fragment
        when (kind) {
            0 -> {
                runAction()
                return Unit
            }
            1 -> {
                runAction()
                return Unit
            }
            2 -> return owner.mapZoom
            3 -> {
                runAction()
                return Unit
            }
            4 -> {
                runAction()
                return Unit
            }
            5 -> {
                runAction()
                return Unit
            }
            6 -> {
                runAction()
                return Unit
            }
            7 -> {
                runAction()
                return Unit
            }
            8 -> {
                runAction()
                return Unit
            }
            9 -> {
                runAction()
                return Unit
            }
            else -> return LoadingController(owner.requireContext())
        }
    }
}
