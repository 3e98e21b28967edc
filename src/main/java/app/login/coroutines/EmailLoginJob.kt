package app.login.coroutines

import app.deeplink.EmailAuthenticate
import com.app.tgtg.activities.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

/** The e-mail screen's "continue": asks the server how [email] logs in (EmailAuthenticate). */
class EmailLoginJob(private val viewModel: LoginViewModel, private val email: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EmailAuthenticate(viewModel, email).invoke()
}
