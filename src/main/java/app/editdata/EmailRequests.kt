package app.editdata

import app.repository.UserRepository
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest

// The user's e-mail requests the edit-data screen makes through the user repository's API.

/** Where the user's e-mail address stands: verified, waiting for its own or a new address's confirmation. */
suspend fun UserRepository.fetchEmailStatus() = apiService.getEmailStatus()

/** Asks the server to change the address to [email]; it mails a confirmation link there. */
suspend fun UserRepository.requestEmailChange(email: String) = apiService.changeEmail(EmailChangeRequest(email))

/** Mails the current address its confirmation link again. */
suspend fun UserRepository.resendWelcomeEmail() = apiService.resendWelcomeEmail(ResendWelcomeEmailRequest(getUser().userId.orEmpty()))
