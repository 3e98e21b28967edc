/*
 * If the countdown is running, awaits it with a target one second below its current remaining
 * time; otherwise returns at once.
 */
package app.demographics

import app.dispatch.Countdown

class WaitForCountdownCoroutine(private val countdown: Countdown) {

    suspend fun run() {
        if (countdown.isRunning()) {
            val target = countdown.remainingSeconds() - 1
            Countdown.await(countdown, target)
        }
    }
}
