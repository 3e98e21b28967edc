/*
 * Reads the current location on the q0_2.a context. It then either loads items for the given
 * position into the adapter or posts an error, wrapped in ValueHolder, to errorLiveData.
 */
package app.manufacturer.details

import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import holder.ValueHolder
import kotlinx.coroutines.withContext
import app.location.CurrentLocationContinuation
import messages.ErrorText
import app.api.ApiException
import pn.q0_2
import app.consent.state.AppSettings2
import uistate.MessageError
import app.feedback.reasons.NetworkError
import errors.NoLocationError

/**
 * Checks the current location and loads the items for it; on failure an error state is posted.
 */
suspend fun FragmentManufacturerViewModel.checkLocation(position: Int, adapter: PagingManufacturerAdapter) {
    try {
        val location = withContext(
            q0_2.a,
            CurrentLocationContinuation(locationManager.client, null)
        )
        // A null result and the exact point (0.0, 0.0) are both treated as no location.
        if (location == null || location == LatLngInfo(0.0, 0.0)) {
            errorLiveData.i(ValueHolder(MessageError(ErrorText.NO_LOCATION)))
        } else {
            loadItems(position, adapter)
        }
    } catch (e: Throwable) {
        isLoading = false
        loadingLiveData.i(false)
        // Only an ApiException posts an error, and other throwables only clear the loading state.
        // A network error wins over the "No selected location" check, which ignores case.
        if (e is ApiException) {
            val cause = when {
                e.isNetworkError -> NetworkError
                AppSettings2.getSelectedLocation().equals("No selected location", ignoreCase = true) -> NoLocationError
                else -> MessageError(ErrorText.GENERIC)
            }
            errorLiveData.i(ValueHolder(cause))
        }
    }
}
