package app.listeners.email

import android.animation.Animator
import android.os.Handler
import app.listeners.ConcurrentRunnable
import app.databinding.EmailDialogBaseBinding
import app.ui.AnimatorCallbacks
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment
import j3.ResultConsumer
import app.ui.about.FocusRunnable

/**
 * The public constructors differ only in argument order, which picks the branch: binding first
 * gives type 0, listener first gives type 1.
 */
class TitleAnimationConsumer private constructor(
    val type: Int,
    val listener: AnimatorCallbacks,
    val view: EmailDialogBaseBinding,
    val fragment: EmailPromptFragment
) : ResultConsumer {

    constructor(view: EmailDialogBaseBinding, listener: AnimatorCallbacks, fragment: EmailPromptFragment) : this(0, listener, view, fragment)
    constructor(listener: AnimatorCallbacks, view: EmailDialogBaseBinding, fragment: EmailPromptFragment) : this(1, listener, view, fragment)

    override fun accept(event: Any?) {
        val animator = event as Animator
        EmailPromptFragment.Companion.DEFAULT_INT
        when (type) {
            0 -> {
                // The 800 ms start delay runs these fades after the title animation has been going
                // for a while rather than alongside it.
                view.negativeButton.animate().alpha(1f).setDuration(800L).setStartDelay(800L).start()
                view.positiveButton.animate().alpha(1f).setDuration(800L).setStartDelay(800L).start()
                view.hintText.animate().alpha(1f).setDuration(800L).setStartDelay(800L).start()
                view.logoView.setMaxProgress(0.5f)

                val callbacks = AnimatorCallbacks()
                val emailField = view.emailField
                emailField.animate().alpha(1f).setDuration(200L).setStartDelay(200L).start()
                emailField.animate().scaleX(1.0f).setDuration(400L)
                    .apply {
                        // The listener-first constructor gives type 1, so the end of the email
                        // field scale starts the delayed follow-up steps in the other branch.
                        callbacks.onEnd = TitleAnimationConsumer(callbacks, view, fragment)
                        setListener(callbacks)
                    }.start()
                // Removing the listener after handling stops it from running again if the same
                // animator is reused.
                animator.removeListener(listener)
            }

            else -> {
                // Handler() with no Looper uses the calling thread's looper, which is the main
                // thread for animator callbacks.
                val handler = Handler()
                handler.postDelayed(ConcurrentRunnable(view, 22, fragment), 500L)
                // The focus step at 200 ms runs before the ConcurrentRunnable at 500 ms.
                handler.postDelayed(FocusRunnable(2, view), 200L)
                animator.removeListener(listener)
            }
        }
    }
}
