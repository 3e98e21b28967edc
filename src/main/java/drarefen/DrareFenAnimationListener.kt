package drarefen

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.view.View
import com.app.tgtg.activities.postpurchase.phone.DrareFenFragment
import app.databinding.PhoneNumberDialogBaseBinding
import j3.ResultConsumer
import app.listeners.ConcurrentRunnable
import app.ui.about.FocusRunnable
import app.ui.AnimatorCallbacks

/**
 * Chains the intro animations of the phone prompt: kind 0 runs after the title animation and fades in the
 * controls before scaling in the input, any other kind runs after the input animation and enables the fields.
 */
class DrareFenAnimationListener(
    val binding: PhoneNumberDialogBaseBinding,
    val listener: AnimatorCallbacks,
    val fragment: DrareFenFragment,
    val kind: Int,
) : ResultConsumer {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val titleAnimation = value as Animator
                // The controls fade in over 800 ms after an 800 ms delay, so they appear only once
                // the input has finished scaling in.
                binding.confirmButton.animate().alpha(1f).setDuration(800).setStartDelay(800).start()
                binding.closeButton.animate().alpha(1f).setDuration(800).setStartDelay(800).start()
                binding.footerView.animate().alpha(1f).setDuration(800).setStartDelay(800).start()
                // Caps the logo animation at its halfway point so it stops there and does not play
                // through to the end.
                binding.logoAnimation.setMaxProgress(0.5f)
                val updatedListener = AnimatorCallbacks()
                val layout: View = binding.inputLayout
                layout.animate().alpha(1f).setDuration(200).setStartDelay(200).start()
                val scaleAnimator = layout.animate().scaleX(1f).setDuration(400)
                // The follow-up listener is kind 1, so the fields become focusable only once the
                // scale animation ends.
                updatedListener.onEnd =
                    DrareFenAnimationListener(
                        binding = binding,
                        listener = updatedListener,
                        fragment = fragment,
                        kind = 1,
                    )
                scaleAnimator.setListener(updatedListener).start()
                // Detaches this listener so the chain is not started a second time if the title
                // animator runs again.
                titleAnimation.removeListener(listener)
            }
            else -> {
                val inputAnimation = value as Animator
                binding.phonePrefixField.setFocusable(true)
                binding.phonePrefixField.setFocusableInTouchMode(true)
                val numberField: View = binding.phoneNumberField
                numberField.setFocusable(true)
                numberField.setFocusableInTouchMode(true)
                // Both posts run on the main looper because they touch views; the focus runnable
                // (200 ms) runs before the other one (500 ms).
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(ConcurrentRunnable(binding, 23, fragment), 500)
                handler.postDelayed(
                    FocusRunnable(3, binding),
                    200,
                )
                // Removed so that a later run of the input animator does not post the focus and
                // delayed tasks again.
                inputAnimation.removeListener(listener)
            }
        }
    }
}
