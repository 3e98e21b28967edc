/*
 * Requests an email change through the user repository and reports the outcome through the view
 * model's email change event. A success carries the requested change type, a rejection carries
 * none, and observers tell the two apart by the success flag.
 */
package app.editdata

import app.api.ApiException
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import retrofit2.HttpException
import emailstatus.EmailChangeEvent
import emailstatus.ResendType

class RequestEmailChangeJob(
    private val viewModel: EditDataViewModel,
    private val email: String,
    private val changeType: ResendType,
) {
    suspend fun run() {
        viewModel.userRepository
            .requestEmailChange(email = email)
            .onSuccess {
                viewModel.emailChangeEvent.postValue(
                    EmailChangeEvent(
                        success = true,
                        changeType = changeType,
                    )
                )
            }
            .onFailure { error ->
                // A rejected request is reported as a failed change; any other error is only logged
                when {
                    // && binds tighter than ||, so this matches either any HTTP 400 or an
                    // ApiException with that code; for example, an HTTP 500 falls through to the
                    // else branch.
                    error is HttpException && error.code() == 400 ||
                        error is ApiException && error.code == "INVALID_EMAIL_CHANGE_REQUEST" -> {
                        viewModel.emailChangeEvent.postValue(
                            EmailChangeEvent(
                                success = false,
                                changeType = null,
                            )
                        )
                    }
                    else -> {
                        error.printStackTrace()
                    }
                }
            }
    }
}
