/*
 * Copies edited text into one field of the fragment's viewModel, chosen by mode: 0 first name, 1
 * last name, 2 phone, 3 email, and any other value company name. Each branch then calls
 * RecommendStoreFragment.refresh.
 */
package app.store.login

import app.common.StringCallback
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreFragment

class RecommendStoreFieldUpdater(
    val fragment: RecommendStoreFragment,
    val mode: Int
) : StringCallback {
    override fun onResult(text: String) {
        when (mode) {
            0 -> {
                fragment.viewModel.firstName = text
                RecommendStoreFragment.refresh(fragment)
            }
            1 -> {
                fragment.viewModel.lastName = text
                RecommendStoreFragment.refresh(fragment)
            }
            2 -> {
                // Every plus sign is removed, so "+45 1234" is stored as "45 1234".
                fragment.viewModel.phoneNumber = text.replace("+", "")
                RecommendStoreFragment.refresh(fragment)
            }
            3 -> {
                fragment.viewModel.email = text
                RecommendStoreFragment.refresh(fragment)
            }
            else -> {
                fragment.viewModel.companyName = text
                RecommendStoreFragment.refresh(fragment)
            }
        }
    }
}
