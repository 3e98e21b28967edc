/*
 * Runs one of several actions chosen by the integer kind, with target holding the screen, view or
 * object that the action works on. invoke dispatches on kind: kind 0 builds a contact dialog, and
 * kinds 1, 8 and 10 build a LoadingController through createLoadingController. Kinds 2, 3, 4, 5, 7
 * and 9 perform a side effect through runAction and return Unit, and any other kind returns a
 * store login fragment's view model factory. Both helpers branch on the same kind, so they only
 * handle the kinds that invoke routes to them.
 */
package app.refund

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.consent.state.CoroutineUtils
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragment
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.TGTGLoadingView
import app.settings.SettingsLoadCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import profile.AddressUpdateCallback
import app.contactus.ContactUsDialog
import app.store.login.CheckSignupCoroutine
import app.store.login.StoreLoginBaseFragment
import app.store.login.SubmitStoreLoginCoroutine
import tracking.TrackingAction
import app.common.AddressDetailsDialog
import app.common.LoadingController
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The kind chooses both the action and the type target is cast to, so a kind paired with the wrong
 * target throws ClassCastException. Kinds 0 to 10 are the app's; 11 to 18 and the default were
 * library code merged into this class (okio's zip reading for class-loader resource roots, an
 * OkHttp HTTP/2 ping and certificate chain, kotlinx-serialization polymorphic descriptors, and
 * other library singletons and lazies), which those libraries keep.
 */
class DialogPositiveAction(
    val kind: Int,
    val target: Any?,
) : Function0<Any?> {

    /**
     * Kinds 1 and 8 pass the activity itself. Any other kind that reaches here, which from invoke
     * is only 10, needs target to be an AddressDetailsDialog and uses its context.
     */
    private fun createLoadingController(): LoadingController =
        when (kind) {
            1 -> LoadingController(target as MoneySavedActivity)
            8 -> LoadingController(target as InviteFriendsActivity)
            else -> LoadingController((target as AddressDetailsDialog).context)
        }

    /**
     * Performs the side effect for kinds 2, 3, 4, 5, 7 and 9, and does nothing for any other kind.
     * Its Unit result is what invoke returns for these kinds.
     */
    private fun runAction() {
        when (kind) {
            2 -> {
                val activity = target as SettingsActivity
                val model = activity.viewModel
                val event = TrackingAction.ACTION_LOG_OUT
                // For logout, the event is tracked before the logout coroutine starts and before
                // the screen is replaced.
                model.trackingManager.trackEvent(event)
                val logoutModel = activity.viewModel
                // The logout work is only launched here, so this method carries on to start
                // LoginActivity without waiting for it.
                logoutModel.viewModelScope.launch { SettingsLoadCoroutine(logoutModel).invoke(this) }
                val intent = Intent(activity, LoginActivity::class.java)
                intent.flags = 268468224
                intent.addFlags(67108864)
                // These extras mark the LoginActivity start as coming from a logout rather than
                // from an unauthorized or deleted account.
                intent.putExtra("unauthorized", false)
                intent.putExtra("deleted", false)
                intent.putExtra("fromLogout", true)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
                // Finishing the activity removes the settings screen from the back stack after the
                // login screen is started.
                activity.finish()
            }
            3 -> {
                val activity = target as EditAddressActivity
                val model = activity.viewModel
                // previous holds the list as read before the edit and is passed unchanged to
                // AddressUpdateCallback.
                val previous = model.getAddresses()
                // A null list becomes empty and null entries are dropped, so associateBy gets no
                // nulls.
                val addresses = (model.getAddresses() ?: emptyList()).filterNotNull()
                // Drop the address of the type being edited, keep the others.
                val byType = addresses.associateBy { it.userAddressType }.toMutableMap()
                // associateBy keeps the last address per type. For example, [home A, work B, home
                // C] becomes {home: C, work: B}, and removing home leaves [B].
                byType.remove(model.addressType)
                val remaining = byType.values.toList()
                // The repository's user object is changed in place before updateUser is called.
                model.userRepository.getUser().userAddresses = remaining
                model.updateUser(AddressUpdateCallback(model, previous, 1))
            }
            4 -> {
                val activity = target as HiddenStoresActivity
                // setVisibility(0) is View.VISIBLE, so the loading view shows while the list
                // reloads.
                activity.binding.loadingView.setVisibility(0)
                activity.binding.codeInput.text.clear()
                activity.viewModel.reload()
            }
            5 -> {
                (target as Runnable?)!!.run()
            }
            7 -> {
                val model = (target as StoreSignupFragment).viewModel
                // The loading overlay is raised before any work, and submit below always runs.
                model.loading.value = true
                val repository = model.userRepository
                val data = repository.getUser()
                // The contact fields are copied into the user, and a signup check is launched,
                // only when the email, phone number or country code differs from the stored user.
                if (repository.getUser().email != model.email ||
                    repository.getUser().phoneNumber != model.phoneNumber ||
                    data.phoneCountryCode != model.phoneCountryCode
                ) {
                    data.email = model.email
                    data.phoneCountryCode = model.phoneCountryCode
                    data.phoneNumber = model.phoneNumber
                    // Both coroutines are launched without waiting, and nothing here makes the
                    // submit wait for this check.
                    CoroutineUtils.launch(model.viewModelScope, null, null, CheckSignupCoroutine(model, data, null), 3)
                }
                model.country?.iso
                CoroutineUtils.launch(model.viewModelScope, null, null, SubmitStoreLoginCoroutine(model, null), 3)
            }
            9 -> {
                // Opens the system settings page of this app.
                val view: View = target as GenericErrorView
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package Uri points the settings screen at this app's own entry.
                intent.data = Uri.fromParts("package", view.context.packageName, null)
                // The view's context may be a wrapper, so the hosting Activity is looked up first,
                // because startActivityForResult exists only on Activity.
                val context: Context = FragmentComponentManager.findActivity(view.context)
                (context as Activity).startActivityForResult(intent, 223)
            }
        }
    }

    /**
     * The result is the built object for kinds 0, 1, 8 and 10 and for the default, and Unit for
     * the runAction kinds.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> ContactUsDialog(target as AutoRefundActivity)
            1, 8, 10 -> createLoadingController()
            2, 3, 4, 5, 7, 9 -> runAction()
            // Kind 6: the view model factory of a store login fragment.
            else -> (target as StoreLoginBaseFragment).defaultViewModelProviderFactory
        }
}
