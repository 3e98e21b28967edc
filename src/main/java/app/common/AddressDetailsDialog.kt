/*
 * Shows the checkout address step and the order overview step, one at a time, in a full-screen
 * dialog's child container R.id.fragment_container. onViewCreated installs the address form with
 * the item, the user address and the payment methods. It then wires three observers on the
 * activity-wide view model. addressResult starts server validation under the loading popup.
 * addressValidationEvent rebuilds the form with the response through CheckoutStepCallback kind 0,
 * and voucherState brings the overview through kind 1. The status bar's light flag is cleared
 * while the dialog shows and set back when it is dismissed.
 */
package app.common

import android.content.DialogInterface
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.checkout.payment.ValidateAddress
import kotlinx.coroutines.launch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import address.AddressListener
import app.address.ManufactureAddressFragment
import app.checkout.EmbeddedCheckoutFragment
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import compat.WindowInsetsHelper
import app.data.OptionsBuilder
import app.userreferral.ui.FunctionObserver

/**
 * The listener argument is kept as the checkout sheet that ClickHandler kind 4 calls
 * selectPaymentMethod on after dismissing this dialog.
 */
class AddressDetailsDialog(
    listener: EmbeddedCheckoutFragment
) : DialogFragment(), AddressListener, OrderOverViewListener {

    /**
     * Set in onCreateView; its root becomes the dialog's content view.
     */
    private var binding: OptionsBuilder? = null

    val listener: CheckoutDialogListener = listener

    /**
     * Scoped to the activity, so the address, selection and validation state outlive each
     * replacement of the child step fragment.
     */
    val viewModel: EmbeddedCheckoutViewModel by activityViewModels()

    /**
     * Lazy, so requireContext runs only on first use after attach; CheckoutStepCallback dismisses
     * the popup shown here.
     */
    val loadingPopup by lazy {
        LoadingController(requireContext())
    }

    fun showParcelFragment() {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        val fragment: Fragment = ManufactureAddressFragment()
        val bundle = Bundle()
        bundle.putParcelable("item", viewModel.getItem())

        // A pending selected address is used once and then cleared
        viewModel.selectedAddress?.let {
            bundle.putParcelable("userAddress", it)
            viewModel.selectedAddress = null
        } ?: kotlin.run {
            viewModel.userAddress?.let {
                bundle.putParcelable("userAddress", it)
            }
        }

        // The response is not cleared here, so every later rebuild of the form carries the last
        // one and can mark its fields.
        viewModel.addressValidationResponse?.let {
            bundle.putParcelable("validationResponse", it)
        }

        fragment.setArguments(bundle)
        // The form slides in from the left; the pop animations are 0 and nothing goes on the back
        // stack, so replace simply drops the current step.
        transaction.setCustomAnimations(
            R.anim.slide_in_from_left_to_right,
            R.anim.slide_out_from_left_to_right,
            0, 0
        )
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    /** The overview step was left by its back button: the address form comes back. */
    override fun notifyClosed() {
        showParcelFragment()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The style must be set in onCreate, before the dialog is built from it.
        setStyle(STYLE_NORMAL, R.style.manufacture_checkout_dialog)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(layoutInflater, viewGroup, bundle)
        // Not attached to the parent (false); the DialogFragment places the returned root itself.
        binding = OptionsBuilder.inflate(layoutInflater, viewGroup, false)
        return binding?.root
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // Undoes onViewCreated: below API R the light status bar flag is ORed back into
        // systemUiVisibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window = activity?.window?.decorView?.windowInsetsController
            window?.let { WindowInsetsHelper.applySystemBarsAppearance(it) }
        } else {
            val decorView = activity?.window?.decorView
            decorView?.let {
                @Suppress("DEPRECATION")
                val uiOptions = it.systemUiVisibility
                it.systemUiVisibility = uiOptions or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        super.onDismiss(dialogInterface)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val window = activity?.window?.decorView?.windowInsetsController
            window?.let { WindowInsetsHelper.applySystemBarsAppearance(it) }
        } else {
            val decorView = activity?.window?.decorView
            decorView?.let {
                @Suppress("DEPRECATION")
                val uiOptions = it.systemUiVisibility
                // Below API R, ANDing with the flag's inverse clears only the light status bar bit
                // and keeps the other flags.
                it.systemUiVisibility = uiOptions and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        dialog?.window?.setWindowAnimations(R.style.waiting_third_party_popup_animation)
        // Back presses and outside taps do not close the dialog, so it is left only through the
        // steps' own actions.
        isCancelable = false

        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        val fragment: Fragment = ManufactureAddressFragment()
        val bundle = Bundle()
        bundle.putParcelable("item", viewModel.getItem())
        viewModel.userAddress?.let {
            bundle.putParcelable("userAddress", it)
        }
        // Each method is stored under its type's toString(); a null type gives the key "null", and
        // two methods of the same type leave only the later one.
        viewModel.paymentOptions?.let { paymentOptions ->
            paymentOptions.forEach { option ->
                bundle.putParcelable(option.fieldName.toString(), option)
            }
        }
        fragment.setArguments(bundle)
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()

        viewModel.voucherState.observe(viewLifecycleOwner, FunctionObserver(2, CheckoutStepCallback(this, 1)))
        // The form's kept address goes to the server for the reserved order: an accepted one
        // brings the overview (voucherState above), a doubtful or refused one the form again
        // with its fields marked (CheckoutStepCallback kind 0).
        viewModel.addressResult.value?.observe(viewLifecycleOwner) { kept ->
            val address = viewModel.selectedAddress
            // Validation runs only when the form reports true and a selected address is pending;
            // the popup shown here stays up until a CheckoutStepCallback result takes it down.
            if (kept == true && address != null) {
                loadingPopup.show(view)
                viewModel.viewModelScope.launch { viewModel.ValidateAddress(address) }
            }
        }
        // A new kind-0 callback is made for each event: the popup is dismissed, the response is
        // stored and the form is rebuilt.
        viewModel.addressValidationEvent.observe(viewLifecycleOwner) { CheckoutStepCallback(this, 0).invoke(it) }
    }
}

/** The checkout sheet the address and overview steps report to. */
typealias CheckoutDialogListener = EmbeddedCheckoutFragment

/** The payment methods the checkout offers, handed on to the address step keyed by their type. */
private val EmbeddedCheckoutViewModel.paymentOptions: List<PaymentMethods>?
    get() = getPaymentMethodList()

/**
 * Read by onViewCreated to build each payment method's argument key.
 */
private val PaymentMethods.fieldName: PaymentType?
    get() = paymentType
