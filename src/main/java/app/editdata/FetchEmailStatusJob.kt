/*
 * Asks the user repository for the account's email status and posts any non-null response to the
 * view model's email status event, tagged with the caller's event source; failures are only
 * printed.
 */
package app.editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import emailstatus.EmailStatusEvent
import emailstatus.EventSource

class FetchEmailStatusJob(
    private val viewModel: EditDataViewModel,
    private val target: EventSource,
) {
    suspend fun run() {
        viewModel.userRepository
            .fetchEmailStatus()
            .onSuccess { response ->
                if (response != null) {
                    viewModel.emailStatusEvent.postValue(
                        EmailStatusEvent(
                            emailStatusResponse = response,
                            target = target,
                        )
                    )
                }
            }
            .onFailure { error ->
                error.printStackTrace()
            }
    }
}
