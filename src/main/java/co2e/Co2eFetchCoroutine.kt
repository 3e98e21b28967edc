/*
 * Fetches the CO2e figure from the repository and publishes the outcome on the view model's
 * observable values. A zero value becomes an actionable empty-state error, a non-zero value is
 * posted as the response, and failures become connection or generic errors. Each path ends by
 * clearing the loading flag.
 */
package co2e

import actions.DefaultActions
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedViewModel
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import errors.ActionableError
import errors.GenericError
import errors.NoConnectionError
import holder.ValueHolder as Event
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope

class Co2eFetchCoroutine(
    private val model: Co2eSavedViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val buildAppResponse = model.repository.fetchCo2eSaved()
        if (buildAppResponse.isSuccess) {
            val response = buildAppResponse.getOrNull() as Co2eSavedResponse
            if (response.co2eSavedValue == 0) {
                model.error.setValue(Event(ActionableError(DefaultActions.emptyStateAction)))
            } else {
                model.co2eSaved.setValue(Event(response))
            }
            model.isLoading.setValue(false)
        }
        val error = buildAppResponse.exceptionOrNull()
        error?.let {
            // Only an unknown host is reported as no connection; every other exception maps to the
            // generic error.
            val underlyingError = when (it) {
                is UnknownHostException -> NoConnectionError
                else -> GenericError
            }
            model.error.setValue(Event(underlyingError))
            model.isLoading.setValue(false)
        }

    }
}
