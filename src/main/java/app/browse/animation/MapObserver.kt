/*
 * Reacts to observed values for the browse map fragment, with a mode fixed at construction
 * choosing the behaviour. Mode 0 receives a list of items. It switches the app bar, and when
 * nothing has loaded it shows an error and clears the map. Otherwise it hides any error, seeds the
 * cluster manager on first load, accumulates the items and shows them. Every other mode reads the
 * value as a Boolean: mode 1 shows or dismisses the loading overlay on the map, and the rest slide
 * the list panel in or out.
 */
package app.browse.animation

import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.Observer
import app.common.LoadingController
import app.feedback.reasons.NetworkError as GenericNetworkError
import app.map.MapController
import com.app.tgtg.model.remote.item.response.Item
import errors.ErrorWithAction
import kotlinx.coroutines.launch
import logging.Logger2

class MapObserver(
    private val fragment: BrowseMapFragment,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {

            /* ===================== ITEMS LOADED ===================== */
            0 -> {
                // Only the ArrayList type is checked at runtime, so a value of another type throws
                // ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                val items = value as ArrayList<Item>

                // runCatching covers only starting the coroutine. An exception thrown inside the
                // launched block is not caught here.
                runCatching {
                    fragment.launch {
                        fragment.switchAppBarWithAnimation()
                    }
                }.onFailure {
                    Logger2.logger.log("Exception Ignored: ${it.message}")
                }

                /* ===================== ERROR HANDLING ===================== */
                if (fragment.pendingItems.isEmpty() && items.isEmpty()) {

                    // The error shown depends on filters: with no filter or search active an empty
                    // result is treated as a network error, otherwise as a filtered empty state.
                    val consentState =
                        fragment.filtersViewModelDelegate.value.filtersRepository.current

                    if (!consentState.hasActiveFilters() && !consentState.hasSearch()) {
                        fragment.showError(GenericNetworkError)
                    } else {
                        // The filtered empty state offers clearing the filters (BrowseMapCallback kind 7).
                        fragment.showError(ErrorWithAction { BrowseMapCallback(fragment, 7).invoke(null)!! })
                    }

                    // The loading flag is reset here because this early return skips the reset at
                    // the end.
                    fragment.browseViewModel.isLoading.value = false

                    // Markers and every map drawing are removed so stale items do not remain after
                    // an empty result.
                    fragment.clusterRenderer.removeAllMarkers()

                    (fragment.mapAdapter as MapController).googleMap.clear()

                    return
                }

                /* ===================== HIDE ERROR ===================== */
                if (fragment.isErrorShown) {
                    // An error from an earlier empty load is swapped out once items arrive.
                    fragment.animateErrorSwap()
                }

                /* ===================== SHOW ITEMS ===================== */
                if (fragment.isMapInitialized) {

                    // The flag is cleared before seeding, so the cluster manager receives items
                    // directly only on the first delivery after initialization.
                    fragment.isMapInitialized = false

                    fragment.clusterManagerAdapter.addItems(items)

                    fragment.clusterManagerAdapter.clusterManager.cluster()
                }

                // pendingItems is not cleared in this method, so each delivery adds to the earlier
                // ones and showItems receives the whole collection.
                fragment.pendingItems.addAll(items)

                fragment.showItems(
                    items = fragment.pendingItems,
                    moveCamera = true
                )

                /* ===================== RADIUS CIRCLE ===================== */
                if (fragment.pendingItems.isNotEmpty() && fragment.locationBounds != null) {

                    // The circle is drawn only when no pending item lies inside locationBounds.
                    // For example, with three items all outside the bounds, anyInBounds stays
                    // false.
                    var anyInBounds = false

                    for (item in fragment.pendingItems) {
                        // The bounds are re-read and null-checked on each pass because the
                        // property is mutable.
                        val bounds = fragment.locationBounds
                        if (bounds != null && bounds.contains(item.getPosition())) {
                            anyInBounds = true
                        }
                    }

                    if (!anyInBounds) {
                        // Without a start location no circle is drawn.
                        fragment.startLocation?.let { location ->
                            fragment.drawRadiusCircle(location)
                        }
                    }
                }

                /* ===================== SYNC VIEWMODEL ===================== */
                fragment.browseViewModel.isLoading.value = false

                return
            }

            else -> animateVisibility(value as Boolean)
        }
    }

    /* ===================== ANIMATION ===================== */
    fun animateVisibility(show: Boolean) {
        when (mode) {

            /* ===================== MAP VISIBILITY ===================== */
            1 -> {
                // The overlay is shown only when the value is true, the fragment is visible and
                // layoutVariant is 1. Any other combination dismisses it.
                val controller = fragment.lazyCleanup.value as LoadingController

                if (show && fragment.isVisible && fragment.layoutVariant == 1) {
                    controller.show(fragment.mapView)
                } else {
                    BrowseMapFragment.INITIAL_STATE
                    controller.dismissLoading()
                }
            }

            /* ===================== LIST ANIMATION ===================== */
            else -> {
                // Acts only when the requested state differs, so repeated values do not restart
                // the animation.
                if (fragment.isListShown != show) {

                    // For example, with bottomPaddingPx 120, showing moves the view to -120 and
                    // hiding moves it to 120.
                    val targetY =
                        if (show) -fragment.bottomPaddingPx.toFloat()
                        else fragment.bottomPaddingPx.toFloat()

                    val animator = ObjectAnimator.ofFloat(
                        fragment.binding?.generatorType,
                        "translationY",
                        targetY
                    )

                    // Auto-cancel stops a running animator on the same target and property, so
                    // quick toggles do not compete.
                    animator.setAutoCancel(true)
                    animator.duration = 500

                    animator.start()

                    if (show) {
                        fragment.binding?.recyclerView?.alpha = 0f
                        fragment.binding?.recyclerView?.visibility = View.GONE
                    }

                    // The state is recorded as soon as the animation starts, so the next call
                    // compares against the new target.
                    fragment.isListShown = show
                }
            }
        }
    }
}
