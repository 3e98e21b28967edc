/*
 * One listener class serves all four onboarding buttons. The index fixed at construction picks the
 * action: 0 moves the pager one page forward and 1 moves it one page back. 2 records a skip event
 * with the current page name before finishing, and any other index finishes without tracking.
 */
package app.onboarding

import android.view.View
import tracking.EventParam
import tracking.TrackingAction

class OnboardingClickListener(val fragment: OnboardingFragment, val index: Int) : View.OnClickListener {

    override fun onClick(view: View) = when (index) {

        0 -> {
            // binding!! throws if the click arrives after onDestroyView has cleared the binding.
            val currentItem = fragment.binding!!.onboardingViewPager
            currentItem.currentItem = currentItem.currentItem + 1
        }

        1 -> {
            val currentItem = fragment.binding!!.onboardingViewPager
            currentItem.currentItem = currentItem.currentItem - 1
        }

        2 -> {
            // Tracking runs before finish so currentPageName still reads the live pager position.
            fragment.eventTrackingManager.track(TrackingAction.ACTION_SKIP_ONBOARDING, EventParam.SOURCE, fragment.currentPageName())
            fragment.viewModel.onOnboardingFinished()
            fragment.requireActivity().finish()
        }

        else -> {
            fragment.viewModel.onOnboardingFinished()
            fragment.requireActivity().finish()
        }
    }
}
