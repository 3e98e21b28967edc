/*
 * Runs when a step's reveal animation ends and prepares the next step of the how-it-works
 * sequence: stepIndex 0 to 3 pick the second through fifth steps, and any other value picks the
 * last dotted line with the positive button and read-more text. Each branch passes that step's
 * three views to resetStepViews, clears the activity's animating flag, records position as the
 * current step and rechecks step visibility on later layout passes.
 */
package app.observer

import app.databinding.HowDoesItWorkBinding
import android.animation.Animator
import androidx.core.util.Consumer
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity

class StepRevealConsumer(
    private val activity: HowDoesItWorkActivity,
    private val binding: HowDoesItWorkBinding,
    private val position: Int,
    private val stepIndex: Int,
) : Consumer<Animator> {
    /**
     * The Animator argument is unused; only the constructor values steer what happens.
     */
    override fun accept(t: Animator) {
        // Example: stepIndex 1 with position 2 resets the third-step views and sets currentStep to
        // 2, while a stepIndex of 4, or a negative one, takes the else branch.
        when (stepIndex) {
            0 -> {
                // Step 2: dotted line, step view and step number
                activity.resetStepViews(
                    binding.secondStepDottedAnimation,
                    binding.secondStepView,
                    binding.secondStepNumber,
                )
                activity.isAnimating = false
                activity.currentStep = position
                // A global layout listener fires on each layout pass of the view tree, so
                // checkStepVisibility runs again whenever the tree is laid out, not just once.
                binding.secondStepDottedAnimation.viewTreeObserver.addOnGlobalLayoutListener {
                    activity.checkStepVisibility()
                }
            }
            1 -> {
                // Step 3: dotted line, step view and step number
                activity.resetStepViews(
                    binding.thirdStepDottedAnimation,
                    binding.thirdStepView,
                    binding.thirdStepNumber,
                )
                activity.isAnimating = false
                activity.currentStep = position
                binding.thirdStepDottedAnimation.viewTreeObserver.addOnGlobalLayoutListener {
                    activity.checkStepVisibility()
                }
            }
            2 -> {
                // Step 4: dotted line, step view and step number
                activity.resetStepViews(
                    binding.fourthStepDottedAnimation,
                    binding.fourthStepView,
                    binding.fourthStepNumber,
                )
                activity.isAnimating = false
                activity.currentStep = position
                binding.fourthStepDottedAnimation.viewTreeObserver.addOnGlobalLayoutListener {
                    activity.checkStepVisibility()
                }
            }
            3 -> {
                // Step 5: dotted line, step view and step number
                activity.resetStepViews(
                    binding.fifthStepDottedAnimation,
                    binding.fifthStepView,
                    binding.fifthStepNumber,
                )
                activity.isAnimating = false
                activity.currentStep = position
                binding.fifthStepDottedAnimation.viewTreeObserver.addOnGlobalLayoutListener {
                    activity.checkStepVisibility()
                }
            }
            else -> {
                // Last step: last dotted line, positive button and read-more text
                activity.resetStepViews(
                    binding.lastStepDottedAnimation,
                    binding.btnPositive,
                    binding.readMoreText,
                )
                activity.isAnimating = false
                activity.currentStep = position
                binding.lastStepDottedAnimation.viewTreeObserver.addOnGlobalLayoutListener {
                    activity.checkStepVisibility()
                }
            }
        }
    }
}
