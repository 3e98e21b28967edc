package app.compose.screens

import app.deeplink.LoginButtonClick
import com.app.tgtg.activities.login.LoginActivity
import id.UiEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a screen's events to its handler; [kind] 3 is the login screen (LoginButtonClick kind 0
 * starts its screens and shows its dialogs).
 */
class ActivityEventCollector(private val kind: Int, private val target: Any) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (kind) {
            else -> LoginButtonClick(target as LoginActivity, 0).invoke(value)
        }
    }
}
