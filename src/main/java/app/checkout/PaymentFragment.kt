package app.checkout

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.checkout.adyen.CancelledModel
import app.checkout.adyen.ItemCallback
import app.checkout.adyen.PaymentMethodAction
import app.checkout.adyen.PaymentProviderAndOperations
import app.checkout.adyen.SealedModel
import app.checkout.adyen.Success
import app.checkout.adyen.TextModel
import app.checkout.payment.authorizeBcmc
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.redirect.RedirectComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.SatispayPayload
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.braintreepayments.api.VenmoAccountNonce

/**
 * The payment sheet, variant 1 of [BaseBottomSheetFragment]: pays a reserved order, with Google
 * Pay ([GooglePayAvailabilityCallback2] opens the Google Pay screen once it is available), with
 * a saved card confirmed by biometrics ([BiometricAuthCallback]), a saved Bancontact card, a
 * voucher, or a method of the payment provider's form. It waits until the server counts the order
 * as paid, then opens the purchase's success screen; a cancelled sheet or a failed payment gives
 * the order up (its items go back on sale) and hands the item back to the screen it was bought
 * from ([ItemCallback]).
 */
open class PaymentFragment : BaseBottomSheetFragment(1) {

    /** Created by [GooglePayAvailabilityCallback2] once Google Pay is known to be available. */
    var googlePayComponent: GooglePayComponent? = null

    /** The price of the order, in minor units, that the payment authorizes. */
    var amount: Long = 0L

    /** True from [showProgress] until the payment fails or the sheet is enabled again. */
    var inProgress: Boolean = false
        private set

    private val paymentViewModel: PaymentViewModel by viewModels()

    /** The checkout's view model, the activity's: it keeps the payment methods it loaded. */
    private val checkoutViewModel: EmbeddedCheckoutViewModel by activityViewModels()

    /** The payment of the order: its authorization and the wait until it is paid. */
    fun viewModel(): PaymentViewModel = paymentViewModel

    /** The order the sheet pays, as the checkout handed it over in the arguments. */
    fun orderData(): Bundle = requireArguments()

    /**
     * A payment is under way: the sheet can no longer be dismissed by the user until it fails or is
     * enabled again.
     */
    fun showProgress() {
        inProgress = true
        isCancelable = false
    }

    /** Lets the user act on the sheet again (true) or keeps it closed to input (false). */
    fun setEnabled(enabled: Boolean) {
        if (enabled) inProgress = false
        isCancelable = enabled
    }

    /** The sheet while it is attached, as the payment callbacks reach its progress. */
    val orderStateMachine: PaymentFragment?
        get() = takeIf { isAdded }

    /** Ends the progress of [showProgress]: the sheet takes input again. */
    fun hideProgressDialog() = setEnabled(true)

    /** The payment could not be made: ends the progress and tells the user to try again. */
    fun onPaymentFailed() {
        setEnabled(true)
        context?.let { Toast.makeText(it, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show() }
    }

    /** The provider page the shopper was sent to, while a redirect is under way; it reads the return link. */
    var redirectComponent: RedirectComponent? = null

    /** The Google Pay sheet (request 1245) came back: a cancelled or failed sheet ends the payment. */
    fun onPaymentResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) onPaymentFailed()
    }

    /** The outcome of the Venmo app switch: a failure (or no nonce) ends the payment. */
    fun deliverResult(nonce: VenmoAccountNonce? = null, exception: Exception? = null) {
        if (nonce == null || exception != null) onPaymentFailed()
    }

    /** The provider's action is back from the screen that showed it: the payment is taken up again. */
    fun handleAction(provider: PaymentProvider, action: Action?, payload: SatispayPayload?) {
        paymentViewModel.resumePayment()
    }

    /** The method the checkout chose. */
    @Suppress("DEPRECATION")
    fun paymentMethod(): PaymentMethods? = orderData().getParcelable("paymentMethod")

    private fun orderId(): String? = orderData().getString("orderId")

    private fun itemId(): String? = orderData().getString("itemId")

    /** True once the payment has ended (paid, or given up): a later dismissal changes nothing. */
    private var finished = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payment_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val method = paymentMethod()
        val orderId = orderId()
        if (method == null || orderId == null) {
            dismissAllowingStateLoss()
            return
        }
        view.findViewById<TextView>(R.id.tvPaymentMethod).text =
            method.displayValue?.takeIf { it.isNotEmpty() } ?: method.paymentType?.let { getString(it.titleResId) }
        view.findViewById<View>(R.id.btnCancelPayment).setOnClickListener { dialog?.cancel() }
        paymentViewModel.paymentEvents.observe(viewLifecycleOwner) { onPaymentEvent(it) }
        itemId()?.let { paymentViewModel.loadItem(it) }
        if (savedInstanceState == null) pay(method, orderId)
    }

    /**
     * Starts paying [orderId] with [method]: a voucher and a saved Bancontact card are authorized
     * at once, a saved card with its biometric key through the biometric prompt, any other method
     * through the provider's form ([PaymentMethodAction]).
     */
    private fun pay(method: PaymentMethods, orderId: String) {
        val reference = orderData().getString("return_url").orEmpty()
        when {
            method.paymentType == PaymentType.VOUCHER -> paymentViewModel.startAuthorization(
                AuthorizationPayload(
                    paymentType = PaymentType.VOUCHER.name, payloadType = "voucherAuthorizationPayload",
                    payload = JSONObject().put("voucher_id", method.cardIdentifier).toString(),
                ),
                method, reference, amount, orderId,
            )
            method.providerType == "adyenSavedPaymentMethod" && method.paymentType == PaymentType.BCMCCARD ->
                paymentViewModel.viewModelScope.launch { paymentViewModel.authorizeBcmc(method, reference, amount, orderId) }
            method.providerType == "adyenSavedPaymentMethod" && hasBiometricKey(method) -> {
                val prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), BiometricAuthCallback(this, method))
                prompt.authenticate(
                    BiometricPrompt.PromptInfo.Builder()
                        .setTitle(getString(R.string.payment_sheet_biometric_title))
                        .setNegativeButtonText(getString(R.string.payment_sheet_biometric_negative))
                        .build()
                )
            }
            else -> paymentViewModel.onPaymentMethodSelected(method)
        }
    }

    /** The keystore holds a key for the saved card: it was stored to be confirmed with biometrics. */
    private fun hasBiometricKey(method: PaymentMethods): Boolean {
        val id = method.cardIdentifier ?: return false
        return try {
            paymentViewModel.keystoreCipher.keyStore.containsAlias(id)
        } catch (e: Exception) {
            false
        }
    }

    private fun onPaymentEvent(event: SealedModel) {
        val method = paymentMethod() ?: return
        val orderId = orderId() ?: return
        when (event) {
            // The provider's form of [method]: what the shopper confirms there goes to the server
            // as the authorization (a saved method by its id, another by its type).
            is PaymentMethodAction -> {
                val payload = if (method.providerType == "adyenSavedPaymentMethod" && method.cardIdentifier != null) {
                    AdyenCustomPayload(event.method.type ?: "scheme", method.cardIdentifier!!).toJson()
                } else {
                    JSONObject().put("paymentMethod", PaymentMethod.SERIALIZER.serialize(event.method)).toString()
                }
                paymentViewModel.startAuthorization(
                    AuthorizationPayload(paymentType = method.paymentType?.name, payloadType = "adyenAuthorizationPayload", payload = payload),
                    method, orderData().getString("return_url").orEmpty(), amount, orderId,
                )
            }
            is Success -> onPaid(event.orderId)
            is TextModel, is CancelledModel, is PaymentProviderAndOperations.Fail.TimeOut -> {
                onPaymentFailed()
                giveUp(cancelled = false)
            }
            else -> Unit
        }
    }

    /**
     * The order is paid: the sheet closes and the purchase's success screen opens with the order,
     * the item's store and sharing link, and what kind of purchase it was. The screen opens from
     * the activity's scope, which outlives the sheet.
     */
    private fun onPaid(orderId: String) {
        finished = true
        // The payment may have spent a voucher: the next checkout loads its methods afresh.
        checkoutViewModel.forgetPaymentMethods()
        val activity = requireActivity()
        val model = paymentViewModel
        val item = model.item.value
        val isDonation = orderData().getBoolean("isDonation", false)
        activity.lifecycleScope.launch {
            val quantity = model.paidQuantity(orderId)
            val intent = Intent(activity, PostPurchaseActivity::class.java)
                .putExtra("RECEIPT_ID", orderId)
                .putExtra("SHARING_URL", item?.sharingUrl)
                .putExtra("STORE_NAME", item?.store?.storeName)
                .putExtra("QUANTITY", quantity)
                .putExtra("IS_MANUFACTURE", item?.itemType == ItemType.MANUFACTURER)
                .putExtra("IS_CHARITY", item?.itemType == ItemType.CHARITY)
                .putExtra("IS_DONATION", isDonation)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }
        dismissAllowingStateLoss()
    }

    /** The sheet was closed before the order was paid: the payment is given up. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        giveUp(cancelled = true)
    }

    /**
     * The order is given up (the shopper [cancelled] it, or the payment failed): the server puts
     * its items back on sale, and the screen the item was bought from gets the item as it is now
     * to open the checkout anew ([ItemCallback]), with the cancellation notice when cancelled.
     */
    private fun giveUp(cancelled: Boolean) {
        if (finished) return
        finished = true
        val orderId = orderId() ?: return
        val activity = activity ?: return
        val model = paymentViewModel
        val itemId = itemId()
        val source = orderData().getString("enter_from")
        activity.lifecycleScope.launch {
            model.abortOrder(orderId)
            val item = itemId?.let { model.readItem(it) }
            val host = activity as? ItemCallback
            if (item != null && host != null && !activity.isFinishing) host.onItemChanged(item, source, cancelled)
        }
        if (isAdded) dismissAllowingStateLoss()
    }
}
