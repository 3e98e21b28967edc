package d1

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The app's tab configurations, which the release build merged into one class; [kind] 6 is the
 * onboarding page dots, which carry no text.
 */
class e_2(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            6 -> tab.contentDescription = (position + 1).toString()
        }
    }
}
