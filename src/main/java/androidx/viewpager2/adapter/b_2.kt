package androidx.viewpager2.adapter

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.OnboardingFragment
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity

/**
 * The app's page-change callbacks, which the release build merged into one class; [kind] 2 is the
 * onboarding pages, 4 the manufacturer "about" pages (the other kinds belong to other screens'
 * pagers).
 */
class b_2(private val kind: Int, private val target: Any) : ViewPager2.OnPageChangeCallback() {

    /** Onboarding: back from the second page on, skip and next until the last, then "got it". */
    override fun onPageSelected(position: Int) {
        when (kind) {
            2 -> {
                val fragment = target as OnboardingFragment
                val binding = fragment.binding ?: return
                val last = position == (binding.onboardingViewPager.adapter?.itemCount ?: 0) - 1
                binding.btnBack.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
                binding.btnNext.visibility = if (last) View.GONE else View.VISIBLE
                binding.btnSkip.visibility = if (last) View.INVISIBLE else View.VISIBLE
                binding.btnGotIt.visibility = if (last) View.VISIBLE else View.GONE
            }
            // About pages: back (first button) from the second page on, next (third) until the
            // last page, which closes with done (second).
            4 -> {
                val binding = (target as ManufacturerAboutActivity).binding ?: return
                val last = position == (binding.pager.adapter?.itemCount ?: 0) - 1
                binding.firstButton.visibility = if (position > 0) View.VISIBLE else View.GONE
                binding.thirdButton.visibility = if (last) View.GONE else View.VISIBLE
                binding.secondButton.visibility = if (last) View.VISIBLE else View.GONE
            }
        }
    }

    /** Onboarding: once the user swipes, the pages no longer move on by themselves. */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            2 -> if (state == ViewPager2.SCROLL_STATE_DRAGGING) (target as OnboardingFragment).autoAdvance = false
        }
    }
}
