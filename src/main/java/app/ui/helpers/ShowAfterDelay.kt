/*
 * Raises the flag at once, then calls onDelayed after a 500 ms suspension. Cancellation during the
 * wait skips the callback.
 */
package app.ui.helpers

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showAfterDelay(onDelayed: () -> Unit, flag: MutableState<Boolean>) {
	flag.value = true
	delay(500L)
	onDelayed()
}
