/*
 * Base fragment for screens hosted by an activity. It shares the activity-scoped
 * HelpCenterViewModel and registers a back-press callback for the time it is started. The
 * companion opens the store login activity for a result, with optional signup or recommend-store
 * extras and a slide-in transition. setTitle writes to the host activity's title.
 */
package app.hilt

import android.content.Intent
import androidx.activity.LambdaOnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity

open class BaseFragment : HiltFragment(0) {

    val viewModel: HelpCenterViewModel by activityViewModels()

    companion object {
        const val INITIAL_STATE: Int = 0
        // Starts StoreLoginActivity from the fragment's activity, so the result is delivered to
        // the activity rather than the fragment. Each extra is added only when its flag is true,
        // so the default call adds none.
        fun openStoreLogin(
            fragment: BaseFragment,
            goToStoreSignup: Boolean = false,
            goToRecommendStore: Boolean = false
        ) = fragment.requireActivity().let {
            it.startActivityForResult(
                Intent(
                    it,
                    StoreLoginActivity::class.java,
                ).apply {
                    if (goToStoreSignup) putExtra("GO_TO_STORE_SIGNUP", true)
                    if (goToRecommendStore) putExtra("GO_TO_RECOMMEND_STORE", true)
                },
                710
            )

            // Called right after starting the activity, so the slide animation applies to this
            // transition.
            it.overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
        }
    }

    /**
     * A single instance is kept so that the callback removed in onStop is the same one added in
     * onStart.
     */
    val backPressedCallback = LambdaOnBackPressedCallback(8, this)

    fun setTitle(title: String) {
        // Throws ClassCastException unless the host is HelpCenterActivity. Its (Compose) screen
        // has no header view of its own, so the title goes to the activity.
        (requireActivity() as HelpCenterActivity).title = title
    }

    /**
     * Final so that subclasses cannot skip the callback registration. The callback is added on
     * each start and removed on each stop, so at most one copy is registered.
     */
    final override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    final override fun onStop() {
        // Removed before super.onStop, so back presses are no longer handled once the fragment
        // begins stopping.
        backPressedCallback.remove()
        super.onStop()
    }
}
