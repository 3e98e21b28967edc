package app.editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import emailevents.EmailStatusEvent
import emailevents.EventSource

/**
 * Fetches the email status and publishes it tagged with the given source, so observers can tell
 * which screen asked.
 */
class FetchEmailStatusJob(
    private val viewModel: EditDataViewModel,
    private val target: EventSource,
) {
    suspend fun run() {
        viewModel.getUserRepository()
            .fetchEmailStatus()
            .onSuccess { response ->
                if (response != null) {
                    viewModel.getEmailStatusEvent().postValue(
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
