package app.hilt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.LambdaOnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.obnedor.callbacks.SwitchingLambda
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.google.android.gms.internal.measurement.ViewExtensions

/**
 * Every subclass shares the back-press callback pairing below; onStart and onStop are final so it
 * cannot be skipped.
 */
open class BaseFragment : HiltFragment(0) {

    /**
     * Scoped to the host activity, so all fragments in it share one HelpCenterViewModel.
     */
    val viewModel: HelpCenterViewModel by activityViewModels()

    companion object {
        const val INITIAL_STATE: Int = 0
        fun openStoreLogin(
            fragment: BaseFragment,
            goToStoreSignup: Boolean = false,
            goToRecommendStore: Boolean = false
        ) = fragment.requireActivity().let {
            // Started from the activity, so request code 710 comes back to the activity's
            // onActivityResult.
            it.startActivityForResult(
                Intent(
                    it,
                    StoreLoginActivity::class.java,
                ).apply {
                    // Extras are set only when true, so a missing extra means false.
                    if (goToStoreSignup) putExtra("GO_TO_STORE_SIGNUP", true)
                    if (goToRecommendStore) putExtra("GO_TO_RECOMMEND_STORE", true)
                },
                710
            )

            // Called after the start call so it applies to this transition.
            it.overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
        }
    }

    val backPressedCallback = LambdaOnBackPressedCallback(8, this)

    fun setTitle(title: String) {
        // Throws ClassCastException unless the host is HelpCenterActivity.
        val binding = (requireActivity() as HelpCenterActivity).binding
        with (binding.headerLayout) {
            (e as TextView).text = title
        }
    }

    final override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.a(backPressedCallback)
    }

    final override fun onStop() {
        backPressedCallback.b()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewExtensions.observe(viewModel.resultLiveData, viewLifecycleOwner, SwitchingLambda(20, this))
    }
}
