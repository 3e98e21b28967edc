package app.manufacturer.details

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.google.android.gms.internal.measurement.ViewExtensions
import app.activities.base.MainState
import pn.g0_2

/**
 * Applies the values of a MainState to the toolbar views and the motion layout.
 */
fun ManufacturerItemDetailsActivity.updateToolbarInsets(mainState: MainState) {
    binding.apply {
        // The back, share and title views all receive the same top inset with identical remaining
        // arguments.
        ViewExtensions.applyInsets(ibBackContainerMnu, mainState.top, 0, 13)
        ViewExtensions.applyInsets(ibShareContainerMnu, mainState.top, 0, 13)
        ViewExtensions.applyInsets(itemNameTopTvMnu, mainState.top, 0, 13)
        // The bottom inset goes to the motion layout alone.
        g0_2.u(motionLayoutMnu, mainState.bottom)
    }
}
