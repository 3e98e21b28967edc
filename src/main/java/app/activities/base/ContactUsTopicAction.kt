package app.activities.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * BaseActivity's window-insets listener: publishes each insets pass as the activity's MainState.
 * The insets are passed on unconsumed; each screen pads its own views from the state.
 */
class ContactUsTopicAction(private val activity: BaseActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        val state = MainState(bars.top, bars.bottom, insets.displayCutout, insets.isVisible(WindowInsetsCompat.Type.ime()))
        activity.state = state
        activity.stateFlow.value = state
        return insets
    }
}
