/*
 * Base for the store login screens. Every subclass shares one StoreLoginViewModel scoped to the
 * join_tgtg_navigation graph, and the base wires that model's navigation, loading and error values
 * to StoreLoginCallback modes 0, 1 and 2. The back callback is registered only while the fragment
 * is started, and the toolbar's back button reaches closeIfDone through mode 3. The host has to be
 * a StoreLoginActivity, because onViewCreated reads the toolbar from its binding.
 */
package app.store.login

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.navGraphViewModels
import app.common.LoadingController as LoadingOverlay
import app.hilt.HiltFragment
import app.privacy.BackPressCallback
import app.refund.DialogPositiveAction
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel
import com.google.android.gms.internal.measurement.ViewExtensions
import app.data.IconBinding as v_2
import dagger.hilt.android.internal.managers.FragmentComponentManager
import holder.EventObserver
import androidx.navigation.NavController
import pn.g0_2

abstract class StoreLoginBaseFragment(layoutResId: Int) : HiltFragment(layoutResId, 13) {
    /**
     * Scoped to the navigation graph, so every fragment in that graph gets the same instance and
     * its state carries across screens.
     */
    val loginViewModel: StoreLoginViewModel by navGraphViewModels(
        R.id.join_tgtg_navigation,
        factoryProducer = DialogPositiveAction(6, this) as () -> androidx.lifecycle.ViewModelProvider.Factory
    )
    val backCallback = BackPressCallback(14, this)

    /**
     * Stays null until loading is first shown. StoreLoginCallback then creates it and keeps it for
     * reuse.
     */
    var loadingDialog: LoadingOverlay? = null

    lateinit var toolbar: v_2

    companion object {
        @JvmStatic
        fun hideKeyboard(activity: FragmentActivity?) {
            // Without a focused view there is no window token to hide from, so nothing happens.
            if (activity != null && activity.currentFocus != null) {
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken,
                    0,
                )
            }
        }
    }

    // Closes the flow when it is finished or nothing is left to navigate back to; always consumes the action
    fun closeIfDone(navController: NavController, activity: FragmentActivity): Boolean {
        // On the success screen the activity finishes without popping. Elsewhere popBackStack runs
        // first, and the activity finishes only when it returns false.
        if (
            navController.currentDestination?.id == R.id.recommendStoreSuccessFragment ||
            !navController.popBackStack()
        ) {
            activity.finish()
            activity.overridePendingTransition(
                R.anim.slide_in_from_left_to_right,
                R.anim.slide_out_from_left_to_right
            )
        }
        return true
    }

    final override fun onStart() {
        super.onStart()
        // The callback is added without a lifecycle owner, so it stays registered until the
        // explicit remove in onStop.
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
    }

    final override fun onStop() {
        backCallback.remove()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = FragmentComponentManager.findActivity(context) as StoreLoginActivity
        // toolbar is lateinit and set only here, so reading it before onViewCreated throws.
        toolbar = activity.binding.d as v_2

        // When g0_2.G0 returns true for the context, the title gets focus and its text is
        // announced. Every subclass layout then needs a TextView with id title, or this cast
        // fails.
        if (g0_2.G0(requireContext())) {
            (view.findViewById<View>(R.id.title) as TextView).apply {
                requestFocus()
                announceForAccessibility(text)
            }
        }

        loginViewModel.apply {
            // Observers are tied to the view lifecycle, so they are dropped when the view is
            // destroyed.
            // The navigation id is wrapped so that it is followed once.
            navigation.observe(viewLifecycleOwner, EventObserver(StoreLoginCallback(this@StoreLoginBaseFragment, 0)))
            loading.observe(viewLifecycleOwner) { StoreLoginCallback(this@StoreLoginBaseFragment, 1)(it) }
            error.observe(viewLifecycleOwner) { StoreLoginCallback(this@StoreLoginBaseFragment, 2)(it) }
        }

        // Handle toolbar back button
        ViewExtensions.setOnSafeClickListener(
            (activity.binding.d as v_2).imageView as ImageButton,
            StoreLoginCallback(this, 3)
        )
    }
}
