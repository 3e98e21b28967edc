package app.deeplink

import com.app.tgtg.activities.login.LoginActivity
import app.compose.screens.ActivityEventCollector

class LoginFlowCollector(private val activity: LoginActivity) {
    // the shared flow never completes, so this suspends for the lifetime of the scope
    suspend fun invoke() {

        // Every emitted event is passed to ActivityEventCollector built with 3 and this activity.
        activity.events.collect(ActivityEventCollector(3, activity));
    }
}
