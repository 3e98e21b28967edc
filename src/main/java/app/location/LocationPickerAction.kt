/*
 * Bundles several LocationPickerView actions behind one mode code, so the same object can be
 * passed around as a plain callback. invoke runs runAction for modes 0 to 6 and returns Unit,
 * while any other mode skips runAction and returns the owner's zoom level. Modes 0, 2 and 6 reset
 * the crashed view. Mode 1 shows it and mode 3 resets it, and both then hook a camera-idle
 * listener that resets it once the map stops moving. Mode 4 refreshes the fragment, and mode 5
 * publishes cached locations or starts a load.
 */
package app.location

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.map.MapController

class LocationPickerAction(
    private val owner: LocationPickerView,
    private val mode:Int
) : () -> Any {
    fun runAction() {
        when(mode)
        {
                                            0->{
                                                owner
                                                    .binding
                                                    .crashed
                                                    .reset()
                                            }
                                            1->{

                                                owner
                                                    .binding
                                                    .crashed
                                                    .show()

                                                // A missing map adapter fails at once with
                                                // UninitializedPropertyAccessException instead of
                                                // quietly skipping the listener.
                                                val s=
                                                    owner.mapAdapter
                                                        ?: throw UninitializedPropertyAccessException(
                                                            "mapAdapter"
                                                        )
                                                // The listener runs a mode-0 action, so after being
                                                // shown the crashed view is reset the next time the
                                                // camera goes idle; the cast requires the adapter to
                                                // be a MapController.
                                                val y= LocationPickerAction(owner,0)
                                                (s as MapController).setOnCameraIdleListener {
                                                    y()
                                                }
                                            }

            2 -> {
                                                owner
                                                    .binding
                                                    .crashed
                                                    .reset()
                                            }
                                            3 ->{
                                                owner
                                                    .binding
                                                    .crashed
                                                    .reset()
                                                val s=
                                                    owner.mapAdapter
                                                        ?: throw UninitializedPropertyAccessException(
                                                            "mapAdapter"
                                                        )
                                                // Mode 3 resets now and, through a mode-2 action,
                                                // resets again when the camera next goes idle.
                                                val y= LocationPickerAction(owner,2)
                                                (s as MapController).setOnCameraIdleListener { y() }
                                            }

            4->{
                                                owner
                                                    .viewFragment
                                                    .onRefresh()
                }

            5->{

                                            val model = owner.viewFragment.viewModel()
                                            val batch = model.locationPickerStoreManager
                                            val local = batch.locations

                                            // Locations already held in the store are published
                                            // straight to the result, with no load.
                                            if (local != null) {
                                                model.mutableResult.value = local
                                            } else {
                                                val now = System.currentTimeMillis()
                                                // cached locations are reloaded after one day
                                                val shouldFetch =
                                                    now - batch.timestampMs > (24L * 60L * 60L * 1000L) ||
                                                            batch.timestampMs == 0L ||
                                                            local == null ||
                                                            local.isEmpty()

                                                // The age limit is 24 * 60 * 60 * 1000 = 86,400,000
                                                // ms, and a zero timestamp means no load has been
                                                // recorded yet.
                                                if (shouldFetch) {
                                                    batch.timestampMs = now
                                                    // The load runs in the view model's scope, so it is
                                                    // cancelled with the view model rather than with the
                                                    // view.
                                                    model.viewModelScope.launch { model.loadLocations() }
                                                }
                                            }

                                            // The marked-location button is enabled again on both
                                            // paths, whether the data was cached or a load was
                                            // only started.
                                            owner.setMarkedLocationBtnClickable(true)

            }

            else->
            {
                owner
                    .binding
                    .crashed
                    .reset()
            }
        }
    }

    /**
     * Modes 0 to 6 all run runAction and yield Unit; mode 6 lands in runAction's fallback reset.
     */
    override fun invoke(): Any {
        when(mode)
        {
            0->{
                runAction()
                return Unit
            }

            1->{
                runAction()
                return Unit
            }

            2->{
                runAction()
                return Unit
            }

            3->{
                runAction()
                return Unit
            }

            4->{
                runAction()
                return Unit
            }

            5->{
                runAction()
                return Unit
            }

            6->{
                runAction()
                return Unit
            }

            else->
            {
                // Outside 0 to 6 the object acts as a getter: nothing runs and the owner's current
                // zoom level is returned.
                return owner.zoomLevel
            }
        }
    }
}
