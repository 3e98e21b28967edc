/*
 * Runs checkout for one item in a bottom sheet. It reads the item and a return URL from its
 * arguments, binds the views by hand, and moves between three pages kept in pageViews: info rows,
 * quantity and price, and the payment-option list. All state goes through the activity-scoped
 * EmbeddedCheckoutViewModel. onViewCreated registers observers on its events and starts
 * loadPaymentMethods, and bindCheckoutContent then fills prices and picks the buy button's label
 * and handler for the current flow. Paying hands off to a separate payment dialog and dismisses
 * this sheet. binding exists only between onCreateView and onDestroyView, so every binding!!
 * assumes a live view.
 */
package app.checkout

import app.payment2.PaymentOptionsAdapter
import analytics.EventParam
import analytics.TrackingAction
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.customview.PreferredBuyButton
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.payment.LineType
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.PriceSpecification
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.CoroutineUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.EmbeddedCheckoutBinding
import androidx.activity.ComponentDialog
import app.util.ViewUtils
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings
import org.json.JSONObject
import payment.newInstance
import app.listeners.PriceLinesAdapter
import texts.HtmlTextUtils
import app.ui.AnimatorCallbacks
import app.ui.TimeUtil
import app.analytics.MultiTypeHandler
import app.payment.GooglePayConfigFactory
import app.common.AddressDetailsDialog
import app.common.AlertDialogBuilder
import app.common.CheckoutCancelListener
import app.common.CheckoutInfoRow
import app.common.ConfirmationListener
import app.common.LoadingController
import app.common.PaymentErrorDialog
import app.common.VoucherPaymentDialog
import com.google.android.gms.internal.measurement.ViewExtensions
import dagger.hilt.android.internal.managers.FragmentComponentManager

class EmbeddedCheckoutFragment : BaseBottomSheetFragment(0), ConfirmationListener, CheckoutCancelListener {
    /**
     * Scoped to the activity, so the step, default method and loaded payment list outlive this
     * sheet; resetPaymentFlow and onCancel act on the instance the activity keeps.
     */
    val viewModel: EmbeddedCheckoutViewModel by activityViewModels()
    /**
     * Filled in onViewCreated in page order (0 info rows, 1 quantity and price, 2 payment options)
     * and indexed directly by animateToStep, so that method needs the list filled first.
     */
    private val pageViews = ArrayList<View>(4)
    /**
     * Assigned in onCreateView and set back to null in onDestroyView; the ?. uses become no-ops
     * without a view, while the !! uses throw.
     */
    var binding: EmbeddedCheckoutBinding? = null
    var paymentMethodsAdapter: PaymentOptionsAdapter? = null
    /**
     * Only dismissed and cleared here, by resetPaymentFlow.
     */
    var pendingPaymentDialog: AddressDetailsDialog? = null
    /**
     * Dismissed by onConfirm when the voucher prompt is answered.
     */
    private var paymentMethodDialog: VoucherPaymentDialog? = null
    /**
     * Index into pageViews of the page on screen; onViewCreated sets it to 1 when an entry flag or
     * the donation flow skips the info page, and animateToStep reads it as the page to fade out.
     */
    var currentPageIndex = 0
    private var item: Item? = null
    /**
     * Wall-clock milliseconds of the latest payment press, set in selectPaymentMethod and passed
     * on to the payment dialog.
     */
    var lastPaymentClickTime = 0L
    var paymentFlowCancelled = false
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var loadingOverlay: LoadingController? = null
    /**
     * Built once with the fragment and reused for the error event each time a view is created,
     * unlike the other observers, which onViewCreated builds anew.
     */
    private val itemStateObserver = CheckoutObserver(this, 6)


    fun getEmbeddedViewModel(): EmbeddedCheckoutViewModel = viewModel

    /**
     * Puts the sheet back on the quantity page after a payment attempt: records whether it was
     * cancelled, drops any pending dialog, reloads the order and animates to page 1.
     */
    fun resetPaymentFlow(cancelled: Boolean) {
        paymentFlowCancelled = cancelled
        // Allowing state loss lets this run after the host saved its state, where a plain dismiss
        // would throw IllegalStateException.
        pendingPaymentDialog?.dismissAllowingStateLoss()
        pendingPaymentDialog = null
        getEmbeddedViewModel().loadOrder()
        animateToStep(1)
    }

    /**
     * Makes the three donation toggles behave as a radio group: only the toggle whose number
     * equals step stays checked. A step outside 1..3 unchecks all three, but setQuantity still
     * clamps it to at least 1.
     */
    fun selectDonationOption(step: Int) {
        binding!!.donationOne.isChecked = step == 1
        binding!!.donationTwo.isChecked = step == 2
        binding!!.donationThree.isChecked = step == 3
        setQuantity(step)
    }

    /**
     * If the item has no id, the sheet resets to page 1 with a generic error toast. Otherwise the
     * payment dialog is built from the method, the donation flag, the return URL, the last press
     * time, the item id and the last order id.
     */
    fun startPayment(method: PaymentMethods) {
        val itemId = item?.information?.itemId
        if (itemId == null) {
            loadingOverlay?.dismiss()
            resetPaymentFlow(false)
            animateToStep(1)
            Toast.makeText(
                requireContext(),
                getString(R.string.generic_err_undefined_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        try {
            val dialog = newInstance(
                method,
                viewModel.getIsEnabled(),
                requireArguments().getString("return_url")!!,
                lastPaymentClickTime,
                item!!.information.itemId,
                viewModel.getLastOrderId()
            )
            // This sheet closes first. The payment dialog goes on the activity's fragment manager,
            // not childFragmentManager, because a child would be destroyed with this fragment.
            dismissAllowingStateLoss()
            dialog.show(
                (requireActivity() as AppCompatActivity).supportFragmentManager,
                "EmbeddedPaymentFragment"
            )
        } catch (e: Exception) {
            viewModel.trackEvent(
                TrackingAction.DEBUG_PAYMENT_FAILED,
                mapOf(EventParam.EXCEPTION to e)
            )
            loadingOverlay?.dismiss()
            resetPaymentFlow(false)

            Toast.makeText(
                requireContext(),
                getString(R.string.payment_methods_toast_unknown_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Fills the quantity page once payment methods exist. It draws the step-1 price lines, returns
     * if no methods are loaded, sets up the quantity controls for the flow, and then picks the buy
     * label and handler. The first matching case wins, in this order: charity, manufacturer,
     * voucher, active saved method, else a Google Pay check. It always ends by rebuilding the
     * options adapter and tracking the screen.
     */
    fun bindCheckoutContent() {
        val priceFees = viewModel.getPriceSpecification(1)
        showPriceBreakdown(priceFees)
        val paymentLevels = viewModel.getPaymentMethodList()
        // This return comes before the overlay is dismissed, so a null or empty method list leaves
        // the loading overlay on screen.
        if (paymentLevels == null || paymentLevels.isEmpty()) return
        loadingOverlay?.dismiss()
        // llPaymentMethods shows only with two or more methods; the charity, manufacturer, voucher
        // and saved-method branches below hide it again.
        setPriceLoadingVisible(paymentLevels.size > 1)
        // A null count counts as sold out. The error dialog gets its title and message as resource
        // ids under "title" and "message", and the sheet returns to page 1; otherwise the view
        // model's current step is applied again.
        if ((viewModel.getItem()?.itemsAvailable ?: 0) == 0) {
            val args = Bundle()
            args.putInt(
                "title",
                R.string.reservation_error_title_sold_out
            )
            args.putInt(
                "message",
                R.string.reservation_error_description_sold_out
            )
            val dialog = PaymentErrorDialog()
            dialog.setArguments(args)
            dialog.show(childFragmentManager, "error_view")
            animateToStep(1)
        } else {
            setQuantity(viewModel.getStep())
        }
        // Donation flow: text, textOn and textOff all get the same total, so a toggle's label
        // doesn't change when it is checked; the quantity then starts at 1.
        if (viewModel.getIsEnabled()) {
            val oneText = viewModel.formatTotal(1)
            val twoText = viewModel.formatTotal(2)
            val threeText = viewModel.formatTotal(3)
            binding?.let {
                it.donationOne.text = oneText
                it.donationOne.textOn = oneText
                it.donationOne.textOff = oneText
                it.donationOne.visibility = View.VISIBLE

                it.donationTwo.text = twoText
                it.donationTwo.textOn = twoText
                it.donationTwo.textOff = twoText
                it.donationTwo.visibility = View.VISIBLE

                it.donationThree.text = threeText
                it.donationThree.textOn = threeText
                it.donationThree.textOff = threeText
                it.donationThree.visibility = View.VISIBLE
            }
            setQuantity(1)
        } else if (viewModel.isCharity()) {
            binding?.let {
                it.tvSelectQuantity.visibility = View.GONE
                it.line3.visibility = View.GONE
                it.priceParts.visibility = View.GONE
            }
            setQuantity(1)
        } else {
            // Plain purchases use the old layout with its decrease and increase buttons.
            binding?.let {
                it.oldLayout.visibility = View.VISIBLE
                it.ivDecreaseQuantity.setOnClickListener(QuantityClickListener(this, 4))
                it.ivIncreaseQuantity.setOnClickListener(QuantityClickListener(this, 5))
            }
        }
        setBuyButtonEnabled(true)
        // labelNR is a format string with one slot, filled below with the chosen method's display
        // value; defaultLabel goes to the fallback consumer.
        val labelNR = if (viewModel.getIsEnabled()) {
            getString(R.string.checkout_view_donate_button_with_card_nr)
        } else {
            getString(R.string.checkout_view_buy_button_pay_with_card_nr)
        }
        val defaultLabel = if (viewModel.getIsEnabled()) {
            getString(R.string.checkout_view_donate_button)
        } else {
            getString(R.string.checkout_view_buy_button)
        }
        // Charity takes the first CHARITY-provider method that isn't FAKE_DOOR as default; if none
        // matches, the default is left as it was. The reserve event is tracked right away with the
        // saved flag false.
        if (viewModel.isCharity()) {
            setPaymentOtherVisible(false)
            setPriceLoadingVisible(false)
            val charityMethod =
                viewModel.getPaymentMethodList()?.filter {it.paymentProvider == "CHARITY" && it.paymentType != PaymentType.FAKE_DOOR}?.firstOrNull()
            if (charityMethod != null) viewModel.setDefaultPaymentMethod(charityMethod)
            binding?.let {
                ViewExtensions.setOnSafeClickListener(it.btnBuy, CheckoutClickLambda(this, 1))
            }
            trackCheckoutReserve(false)
        } else if (viewModel.isManufacturer()) {
            setPaymentOtherVisible(false)
            setPriceLoadingVisible(false)
            val buttonLabel = getString(R.string.mnu_checkout_address_continue_btn)
            setBuyButtonLabel(buttonLabel)
            binding?.let {
                ViewExtensions.setOnSafeClickListener(it.btnBuy, CheckoutClickLambda(this, 2))
            }
        } else if (viewModel.hasVoucherPaymentMethod()) {
            setPaymentOtherVisible(true)
            setPriceLoadingVisible(false)
            val voucherMethod = viewModel.getVoucherPaymentMethods()?.firstOrNull()
            if (voucherMethod != null) {
                viewModel.setDefaultPaymentMethod(voucherMethod)
                val fee =
                    voucherMethod.recurringInfo?.getDisplayValue(voucherMethod.paymentType!!)
                val buyLabel =
                    String.format(labelNR, fee)
                setBuyButtonLabel(buyLabel)
            }
        } else if (viewModel.hasActiveSavedPaymentMethod()) {
            setPaymentOtherVisible(true)
            setPriceLoadingVisible(false)
            val method = viewModel.getActiveSavedPaymentMethods()?.firstOrNull()
            if (method != null) {
                viewModel.setDefaultPaymentMethod(method)
                val buyLabel = String.format(labelNR, method.displayValue)
                setBuyButtonLabel(buyLabel)
            }
        } else {
            // Fallback: looks for the Google Pay method with providerType "adyenPaymentMethod",
            // parses its payload JSON into an Adyen PaymentMethod, and asks GooglePayComponent
            // whether Google Pay can run. The answer goes to GooglePayAvailabilityCallback
            // together with the fallback consumer. With no such method, on API 22 or lower, or
            // with no amount, the fallback is called directly with false.
            val allPayment =
                SwitchResultConsumer(this, 0, defaultLabel)
            val googlePayMethods = viewModel.getPaymentMethodList()
                ?.find {
                    it.paymentType == PaymentType.GOOGLEPAY && it.providerType == "adyenPaymentMethod" }
            val googlePayPayment = googlePayMethods
                ?.let {
                    PaymentMethod.SERIALIZER.deserialize(
                        JSONObject(it.adyenPayload!!)
                    )
                }
            if (googlePayPayment != null &&
                Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
            ) {
                // The amount is the current step's total in minor units, e.g. 4.99 in a
                // two-decimal currency is 499. A missing currency or a zero value shows an error
                // and falls back instead of asking Google Pay.
                val amount = Amount()
                amount.currency =
                    viewModel.getPriceSpecification(viewModel.getStep())?.total?.currency
                        ?: ""
                amount.value =
                    viewModel.getPriceSpecification(viewModel.getStep())?.total?.minorUnits
                        ?: 0
                if (amount.currency == "" || amount.value == 0) {
                    Toast.makeText(
                        requireContext(),
                        R.string.generic_err_undefined_error,
                        Toast.LENGTH_SHORT
                    ).show()
                    allPayment.accept(false)
                } else {
                    val config = GooglePayConfigFactory(requireActivity(), this)
                        .createGooglePayConfiguration(
                            amount,
                            true
                        )
                    GooglePayComponent.PROVIDER.isAvailable(
                        requireActivity().application,
                        googlePayPayment,
                        config,
                        GooglePayAvailabilityCallback(this, googlePayMethods, allPayment, 0)
                    )
                }
            } else {
                allPayment.accept(false)
            }
        }
        // Runs in every branch, so the option list always matches the view model's current
        // methods.
        val list = viewModel.buildPaymentOptionList()
        paymentMethodsAdapter = PaymentOptionsAdapter(
            requireActivity(),
            list,
            CheckoutClickLambda(this, 8),
            CheckoutClickLambda(this, 9)
        )
        binding?.optionList?.adapter = paymentMethodsAdapter
        viewModel.trackCheckoutScreen(currentPageIndex)
    }

    /**
     * Builds the price rows: one row per SUBTOTAL, BAG_FEE or SALES_TAXES line in server order,
     * skipping other types, then the total last with its flag set. For example, lines [SUBTOTAL,
     * OTHER, BAG_FEE] give subtotal, bag fee, total. It does nothing if there is no price or no
     * argument item, so the price loader stays up.
     */
    fun showPriceBreakdown(priceFees: PriceSpecification?) {
        if (priceFees == null || item == null) return
        binding!!.priceLoader.visibility = View.GONE
        binding!!.quantityAndPrice.visibility = View.VISIBLE
        val labelValues = ArrayList<LabelledAmount>()
        if (priceFees.specificationLines != null) {
            for (fee in priceFees.specificationLines!!) {
                when (fee.lineType) {
                    LineType.SUBTOTAL -> {
                        val subTotal = resources.getString(
                            R.string.checkout_view_label_subtotal_amount
                        )
                        val subtotal = CoroutineUtils.formatPrice(fee.amount)
                        labelValues.add(LabelledAmount(subTotal, subtotal, false))
                    }

                    LineType.BAG_FEE -> {
                        val bagFee = getString(
                            R.string.checkout_view_label_bag_fee_amount
                        )
                        val bag = CoroutineUtils.formatPrice(fee.amount)
                        labelValues.add(LabelledAmount(bagFee, bag, false))
                    }

                    LineType.SALES_TAXES -> {
                        val taxAmount = getString(R.string.checkout_sales_tax)
                        val tax = CoroutineUtils.formatPrice(fee.amount)
                        labelValues.add(LabelledAmount(taxAmount, tax, false))
                    }

                    else -> {

                    }
                }
            }
        }
        val total = resources.getString(
            R.string.checkout_view_label_total_amount
        )
        val totalVal = CoroutineUtils.formatPrice(priceFees.total)
        labelValues.add(LabelledAmount(total, totalVal, true))
        val adapter = PriceLinesAdapter(this, requireContext(), labelValues)
        binding!!.priceParts.adapter = adapter
        // In the donation flow the quantity comes from the toggles, so the text is left alone;
        // elsewhere getSelectedQuantity parses this text as an integer.
        if (!viewModel.getIsEnabled())
            binding!!.tvSelectedQuantity.text = priceFees.quantity.toString()
    }

    /**
     * Clamps the requested step to 1..itemsAvailable with the lower bound winning: step 5 with 3
     * available gives 3, step 0 gives 1, and 0 available still gives 1. It then shows that step's
     * prices and stores it in the view model.
     */
    fun setQuantity(step: Int) {
        val count = viewModel
            .getItem()?.itemsAvailable ?: 0
        val actualStep = max(
            min(step, count),
            1
        )
        val priceFees = viewModel.getPriceSpecification(actualStep)
        showPriceBreakdown(priceFees)
        viewModel.setStep(actualStep)
        // Increase is clickable only below the available count: with 3 available, step 2 enables
        // it and step 3 disables it.
        val canIncrease = actualStep < (viewModel.getItem()?.itemsAvailable ?: 0)
        binding?.let {
            it.ivIncreaseQuantity.isClickable = canIncrease
            if (canIncrease) {
                it.ivIncreaseQuantity.setImageResource(R.drawable.system_icon_increase_enabled)
            } else {
                it.ivIncreaseQuantity.setImageResource(R.drawable.system_icon_increase_disabled)
            }
        }
        // At the purchase limit the increase icon shows as disabled. A null limit reads as 0,
        // which a step of at least 1 never equals, so it has no effect.
        if (actualStep == (viewModel.getItem()?.userPurchaseLimit ?: 0)) {
            binding?.ivIncreaseQuantity?.setImageResource(R.drawable.system_icon_increase_disabled)
        }
        val canDecrease = actualStep > 1
        binding?.let {
            it.ivDecreaseQuantity.isClickable = canDecrease
            if (canDecrease) {
                it.ivDecreaseQuantity.setImageResource(R.drawable.system_icon_decrease_enabled)
            } else {
                it.ivDecreaseQuantity.setImageResource(R.drawable.system_icon_decrease_disabled)
            }
        }
        // INVISIBLE keeps the space of the max-quantity text in the layout.
        binding?.tvMaxQuantity?.visibility = View.INVISIBLE
    }

    /**
     * The cancel-listener callback; the dialog overload below ends here too, so both kinds of
     * cancel reload the order.
     */
    override fun onCancel() = viewModel.loadOrder()

    /**
     * The sheet was swiped away or tapped outside of: an order it reserved is given up, so its
     * items go back on sale (the view model is the activity's, so this outlives the sheet).
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel()
    }

    /**
     * With payWithAdyen, the default method is used, else the first listed one; it is recorded as
     * selected, the press time is stored, and payment starts. Otherwise the overlay is dismissed
     * and the options page opens. The useDefault flag only decides whether the select-other event
     * is tracked.
     */
    fun selectPaymentMethod(payWithAdyen: Boolean, useDefault: Boolean) {
        if (useDefault) {
            viewModel.trackEvent(
                TrackingAction.ACTION_SELECT_OTHER_PAYMENT_METHOD,
                mutableMapOf(EventParam.ITEM_TYPE to viewModel.getItem()?.itemTypeForTrackingValue())
            )
        }
        if (payWithAdyen) {
            val method =
                viewModel.getDefaultPaymentMethod() ?: viewModel.getPaymentMethodList()?.get(0)
            lastPaymentClickTime = System.currentTimeMillis()
            if (method != null) {
                viewModel.setSelectedPaymentMethod(method)
                startPayment(method)
            }
        } else {
            loadingOverlay?.dismiss()
            lastPaymentClickTime = System.currentTimeMillis()
            trackPaymentOptionsPresented()
        }
    }

    fun setBuyButtonLabel(label: String?) {
        // The button is made visible with every label change, so a branch that never sets a label
        // leaves its visibility as the layout sets it.
        binding?.btnBuy?.visibility = View.VISIBLE
        binding?.btnBuy?.text = label
    }

    fun showOrderCanceledPopup() {
        // The isAdded check keeps requireActivity and requireView from throwing once the fragment
        // is detached.
        if (isAdded) {
            val builder = AlertDialogBuilder(requireActivity())
            builder.setTitle(R.string.order_has_been_canceled_popup_title)
            builder.setMessage(R.string.order_has_been_canceled_popup_description)
            builder.setPositiveButton(R.string.order_has_been_canceled_popup_btn)
            builder.setCancelable(true)
            builder.setView(requireView())
            builder.show()
        }
    }

    /**
     * Shows the loading overlay over this view. It returns without showing anything when there is
     * no context or when the host activity is finishing or destroyed. The overlay is created on
     * first use and reused after that.
     */
    fun showLoading() {
        if (context == null) return
        if ((FragmentComponentManager.findActivity(context) as Activity).isFinishing
            || (FragmentComponentManager.findActivity(context) as Activity).isDestroyed) return
        if (loadingOverlay == null)
            loadingOverlay = LoadingController(context)
        view?.let {loadingOverlay?.show(it)}
    }

    /**
     * Switches to page 2, then tracks the payment type names in the option list; entries with no
     * method or type are dropped.
     */
    fun trackPaymentOptionsPresented() {
        animateToStep(2)
        val payments = viewModel.buildPaymentOptionList().map { it.paymentMethods?.paymentType?.name }
        val paymentTypes = payments.filterNotNull()
        viewModel.trackEvent(TrackingAction.SCREEN_PAYMENT_OPTIONS_LIST_PRESENTED,
            mutableMapOf(
                EventParam.PAYMENT_TYPES to paymentTypes,
                EventParam.ITEM_TYPE to viewModel.getItem()?.itemTypeForTrackingValue()
            ))
    }

    fun setPaymentOtherEnabled(enabled: Boolean) {
        // Unlike setBuyButtonEnabled there is no null check, so this needs a live view.
        binding!!.btnPaymentOther.isClickable = enabled
        binding!!.btnPaymentOther.isEnabled = enabled
    }

    fun setPriceLoadingVisible(visible: Boolean) {
        // Drives the llPaymentMethods row: shown when there is more than one method, hidden in
        // most flows.
        binding?.llPaymentMethods?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBuyButtonEnabled(enabled: Boolean) {
        if (binding == null) return
        binding!!.btnBuy.isClickable = enabled
        binding!!.btnBuy.isEnabled = enabled
    }

    fun setPaymentOtherVisible(visible: Boolean) {
        if (binding != null)
            binding!!.btnPaymentOther.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Donation returns 1 or 2 for the first checked toggle and 3 otherwise, even with none
     * checked. Other flows parse tvSelectedQuantity, which throws NumberFormatException if the
     * text isn't an integer.
     */
    fun getSelectedQuantity(): Int {
        if (viewModel.getIsEnabled())
            return if (binding!!.donationOne.isChecked) 1
            else if (binding!!.donationTwo.isChecked) 2
            else 3
        else return binding!!.tvSelectedQuantity.text.toString().toInt()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener and back callback are attached before the dialog is returned, so they
        // are in place before it first appears.
        dialog.setOnShowListener(
            DialogShowListener(
                this,
                0
            )
        )
        // Requires the base class's dialog to be a ComponentDialog, otherwise this cast throws
        // ClassCastException.
        val view = dialog as ComponentDialog
        // Registered with this fragment as lifecycle owner, so the back callback is removed when
        // the fragment is destroyed.
        view.onBackPressedDispatcher.addCallback(this, onBackPressed = CheckoutClickLambda(this, 0))
        return dialog
    }

    /**
     * Looks up both views before anything changes. Step 1 restores the price view and enables both
     * buttons once data is loaded, or shows the loader if not. Step 2 enables the option list and
     * shows the back button, and step 0 needs no setup. The sheet goes half-expanded, and the
     * outgoing page fades to alpha 0 over 200 ms; PageSwitchAction then gets both views and the
     * step.
     */
    fun animateToStep(step: Int) {
        val nextView = pageViews[step]
        val lastView = pageViews[currentPageIndex]
        when (step) {
            1 -> {
                binding!!.btnGoBack.visibility = View.GONE
                if (viewModel.isLoaded) {
                    binding!!.quantityAndPrice.visibility = View.VISIBLE
                    binding!!.priceLoader.visibility = View.GONE
                    setBuyButtonEnabled(true)
                    setPaymentOtherEnabled(true)
                }
                else {
                    binding!!.quantityAndPrice.visibility = View.GONE
                    binding!!.priceLoader.visibility = View.VISIBLE
                }
            }
            2 -> {
                binding!!.priceLoader.visibility = View.GONE
                binding!!.optionList.isEnabled = true
                binding!!.btnGoBack.visibility = View.VISIBLE
            }
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        loadingOverlay?.dismiss()
        val listener = AnimatorCallbacks()
        listener.onEnd = PageSwitchAction(
            lastView, nextView, this, step,
            0
        )
        lastView.animate().setDuration(200).alpha(0.0f)
            .setListener(listener)
            .start()
    }

    /**
     * The saved flag comes from the caller; the method, provider and whether any default is set
     * come from the view model's default payment method.
     */
    fun trackCheckoutReserve(saveResult: Boolean) {
        val params = mutableMapOf<EventParam, Any?>(EventParam.IS_SAVED_PAYMENT_METHOD to saveResult)
        params[EventParam.PAYMENT_METHOD] = viewModel.getDefaultPaymentMethod()?.paymentType?.name
        params[EventParam.PAYMENT_PROVIDER] = viewModel.getDefaultPaymentMethod()?.paymentProvider
        params[EventParam.IS_DEFAULT_PAYMENT_METHOD] =
            viewModel.getDefaultPaymentMethod() != null
        params[EventParam.ITEM_TYPE] = viewModel.getItem()?.itemTypeForTrackingValue()
        viewModel.trackEvent(TrackingAction.ACTION_CHECKOUT_RESERVE, params)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is cast to CoordinatorLayout, so the layout's root element must be one.
        val root = inflater.inflate(R.layout.embedded_checkout, container, false)
        val layout = root as CoordinatorLayout

        // Required views; the first missing one is reported by its resource name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<View>(root, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnAllergensPositive = required<Button>(R.id.btnAllergensPositive)
        val btnBuy = required<Button>(R.id.btnBuy)
        val btnGoBack = required<Button>(R.id.btnGoBack)
        // Optional: when absent, the binding field is null and onViewCreated skips its click
        // listener.
        val btnGooglePayBlack = ViewBindings.findChildViewById<View>(root, R.id.btnGooglePayBlack)
            ?.let { MultiTypeHandler(17, it as RelativeLayout) }
        val btnPaymentOther = required<Button>(R.id.btnPaymentOther)
        val btnPrefBuy = required<PreferredBuyButton>(R.id.btnPrefBuy)
        val donationOne = required<ToggleButton>(R.id.donationOne)
        val donationQuantitySelector = required<LinearLayout>(R.id.donationQuantitySelector)
        val donationThree = required<ToggleButton>(R.id.donationThree)
        val donationTwo = required<ToggleButton>(R.id.donationTwo)
        ViewBindings.findChildViewById<View>(root, R.id.googlePayHelperText)
        val ivDecreaseQuantity = required<ImageView>(R.id.ivDecreaseQuantity)
        val ivIncreaseQuantity = required<ImageView>(R.id.ivIncreaseQuantity)
        val line3 = required<View>(R.id.line3)
        val ll3dsWarning = required<LinearLayout>(R.id.ll3dsWarning)
        val llAllergens = required<LinearLayout>(R.id.llAllergens)
        val llAllergensList = required<LinearLayout>(R.id.llAllergensList)
        val llCheckout = required<LinearLayout>(R.id.llCheckout)
        val llContainer = required<FrameLayout>(R.id.llContainer)
        val llFeeWarning = required<LinearLayout>(R.id.llFeeWarning)
        val llPaymentMethods = required<LinearLayout>(R.id.llPaymentMethods)
        val llPaymentOptions = required<LinearLayout>(R.id.llPaymentOptions)
        // required here only enforces that the view exists; the binding doesn't keep it.
        required<TGTGLoadingView>(R.id.loadingView)
        val oldLayout = required<LinearLayout>(R.id.oldLayout)
        val optionList = required<RecyclerView>(R.id.optionList)
        val pickup = required<LinearLayout>(R.id.pickup)
        val priceLoader = required<LinearLayout>(R.id.priceLoader)
        val priceParts = required<ListView>(R.id.priceParts)
        val quantityAndPrice = required<LinearLayout>(R.id.quantityAndPrice)
        val quantitySelector = required<LinearLayout>(R.id.quantitySelector)
        required<TextView>(R.id.title)
        required<TextView>(R.id.tv3dsWarning)
        required<TextView>(R.id.tvFeeWarning)
        val tvItemName = required<TextView>(R.id.tvItemName)
        val tvMaxQuantity = required<TextView>(R.id.tvMaxQuantity)
        val tvPickupTime = required<TextView>(R.id.tvPickupTime)
        val tvSelectQuantity = required<TextView>(R.id.tvSelectQuantity)
        val tvSelectedQuantity = required<TextView>(R.id.tvSelectedQuantity)
        val tvStoreName = required<TextView>(R.id.tvStoreName)
        val tvTerms = required<TextView>(R.id.tvTerms)
        required<TextView>(R.id.tvTitle)

        // The constructor takes the views positionally, so this argument order must match
        // EmbeddedCheckoutBinding's parameter order.
        binding = EmbeddedCheckoutBinding(
            layout,
            btnAllergensPositive,
            btnBuy,
            btnGoBack,
            btnGooglePayBlack,
            btnPaymentOther,
            btnPrefBuy,
            donationOne,
            donationQuantitySelector,
            donationThree,
            donationTwo,
            ivDecreaseQuantity,
            ivIncreaseQuantity,
            line3,
            ll3dsWarning,
            llAllergens,
            llAllergensList,
            llCheckout,
            llContainer,
            llFeeWarning,
            llPaymentMethods,
            llPaymentOptions,
            oldLayout,
            optionList,
            pickup,
            priceLoader,
            priceParts,
            quantityAndPrice,
            quantitySelector,
            tvItemName,
            tvMaxQuantity,
            tvPickupTime,
            tvSelectQuantity,
            tvSelectedQuantity,
            tvStoreName,
            tvTerms)
        return layout
    }

    override fun onDestroyView() {
        // Cleared after super so callbacks that arrive later find no binding.
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item is read before any early return, so showPriceBreakdown and startPayment can see
        // it even if the checks below fail.
        item = requireArguments().getParcelable<Item>("item")
        val initialReturnUrl = requireArguments().getString("return_url")
        // The donation flag is set before the flow is named, because getIsEnabled decides it;
        // donation wins over manufacturer.
        val withActivationCode =
            "donation" == requireArguments().getString("enter_from")
        viewModel.setIsEnabled(withActivationCode)
        val purchaseFlow = when {
            viewModel.getIsEnabled() -> "DONATION"
            viewModel.isManufacturer() -> "DELIVERY"
            else -> "MAGIC_BAG"
        }
        viewModel.tracking.trackUserAttributes(mapOf(EventParam.CURRENT_PURCHASE_FLOW to purchaseFlow))
        // Without an item or a return URL the sheet dismisses itself, after the user attribute is
        // already tracked; all code below relies on both being present.
        if (item == null || initialReturnUrl == null) {
            dismiss()
            return
        }
        viewModel.savedState["item"] = item
        binding!!.btnAllergensPositive.setOnClickListener(QuantityClickListener(this, 0))
        ViewExtensions.setOnSafeClickListener(binding!!.btnGoBack, CheckoutClickLambda(this, 5))
        val infoRows = binding!!.llAllergensList
        val ctx = requireActivity()
        val allergensTitle: String
        val allergensDescription: String
        val allergensUrl: String?
        if (!viewModel.isManufacturer()) {
            val allergensInfo = item?.information?.allergensInfo
            allergensTitle = if (allergensInfo?.shownOnCheckout == true && allergensInfo.title != null) allergensInfo.title!! else getString(
                R.string.allergens_popup_title
            )
        } else {
            allergensTitle = getString(
                R.string.mnu_allergens_popup_title_manufacture
            )
        }
        // Description order: manufacturer text; else the server description; else a link text
        // around the server URL; else the default. Charity uses its own strings. For example,
        // shownOnCheckout true, no description and url u gives the with-url text wrapped in <a
        // href='u'> and </a>.
        if (viewModel.isManufacturer()) {
            allergensDescription = getString(
                R.string.mnu_allergens_popup_text_v3
            )
        } else if (viewModel.isCharity()) {
            val allergensInfo = item?.information?.allergensInfo
            allergensDescription = if (allergensInfo?.shownOnCheckout == true && allergensInfo.description != null) allergensInfo.description!! else if (allergensInfo?.shownOnCheckout == true && allergensInfo.url != null) getString(
                R.string.allergens_popup_text_charity_with_url,
                "<a href='${allergensInfo.url}'>",
                "</a>"
            ) else getString(R.string.allergens_popup_text_charity)
        } else {
            val allergensInfo = item?.information?.allergensInfo
            allergensDescription = if (allergensInfo?.shownOnCheckout == true && allergensInfo.description != null) allergensInfo.description!! else if (allergensInfo?.shownOnCheckout == true && allergensInfo.url != null) getString(
                R.string.allergens_popup_text_with_url,
                "<a href='${allergensInfo.url}'>",
                "</a>"
            ) else getString(R.string.allergens_popup_text_v2)
        }
        // A URL is passed only in the same case as the link text above: non-manufacturer,
        // shownOnCheckout true and a URL present.
        allergensUrl =
            if (!viewModel.isManufacturer() && item?.information?.allergensInfo?.shownOnCheckout == true && item?.information?.allergensInfo?.url != null) item!!.information.allergensInfo!!.url else null

        val allergensView = CheckoutInfoRow(
            ctx,
            R.drawable.system_icon_magic_bag,
            allergensTitle,
            allergensDescription,
            0,
            allergensUrl,
            viewModel.isManufacturer(),
            item?.information?.itemId ?: "",
            item?.store?.store_id ?: ""
        )
        infoRows.addView(allergensView)
        if (item != null) {
            // A pickup starting on another day adds a row with its medium date and locale time.
            if (!TimeUtil.isToday(item!!.pickupInterval.intervalStart)) {
                val pickupDate = CheckoutInfoRow(
                    requireActivity(),
                    R.drawable.system_icon_clock_outline,
                    getString(
                        R.string.item_view_directions_certain_date_alert_header
                    ),
                    getString(
                        R.string.item_view_directions_certain_date_alert_description,
                        TimeUtil.timestampToCompleteMediumDate(
                            requireContext(),
                            item!!.pickupInterval.intervalStart
                        ),
                        TimeUtil.formatTimeForLocale(
                            requireContext(), TimeUtil.parseUtcDate(
                                item!!.pickupInterval.intervalStart
                            )
                        ).toString()
                    ), 1
                )
                binding!!.llAllergensList.addView(pickupDate)
            }
            // At most one packaging row is added; other packaging options add none.
            when (item!!.information.packagingOption) {
                PackagingOptions.MUST_BRING_PACKAGING ->
                    binding!!.llAllergensList.addView(
                        CheckoutInfoRow(
                            requireActivity(),
                            R.drawable.ic_recycler,
                            getString(
                                R.string.item_view_directions_packaging_alert_header
                            ),
                            getString(
                                R.string.item_view_directions_packaging_alert_description
                            ), 2
                        )
                    )

                PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY ->
                    binding!!.llAllergensList.addView(
                        CheckoutInfoRow(
                            requireActivity(),
                            R.drawable.ic_packaging_fee_info,
                            getString(
                                R.string.item_view_packaging_additional_charge_alert_title
                            ),
                            getString(
                                R.string.item_view_packaging_additional_charge_alert_description
                            ), 2
                        )
                    )

                PackagingOptions.ADDITIONAL_CHARGES_MANDATED ->
                    binding!!.llAllergensList.addView(
                        CheckoutInfoRow(
                            requireActivity(),
                            R.drawable.ic_packaging_fee_info,
                            getString(
                                R.string.item_view_packaging_additional_mandated_charge_alert_title
                            ),
                            getString(
                                R.string.item_view_packaging_additional_mandated_charge_alert_description
                            ), 2
                        )
                    )

                else -> {}
            }
        }
        // This order fixes each page's index for animateToStep and currentPageIndex.
        pageViews.add(binding!!.llAllergens)
        pageViews.add(binding!!.llCheckout)
        pageViews.add(binding!!.llPaymentOptions)
        // Entry flags are checked in order: should_cancel, no_provider_installed, user_aborted.
        // The first one set hides the info page, starts on page 1 and posts its follow-up on the
        // main looper after 100 or 500 ms, so it runs after this setup. should_cancel also posts a
        // popup with the show_dialog flag after 500 ms. With no flag the sheet opens on page 0.
        val authCanceled =
            requireArguments().getBoolean("should_cancel", false)
        if (authCanceled) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed(
                DelayedActionRunnable(
                    this, 0
                ), 100
            )
            binding!!.llAllergens.visibility = View.GONE
            binding!!.llCheckout.visibility = View.VISIBLE
            currentPageIndex = 1
            val show =
                requireArguments().getBoolean("show_dialog", false)
            Handler(Looper.getMainLooper())
                .postDelayed(
                    PopupRunnable(this, show, 0),
                    500
                )
        } else {
            val driverMissing =
                requireArguments().getBoolean("no_provider_installed", false)
            if (driverMissing) {
                binding!!.llAllergens.visibility = View.GONE
                binding!!.llCheckout.visibility = View.VISIBLE
                currentPageIndex = 1
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        DelayedActionRunnable(
                            this, 1
                        ),
                        100
                    )
            } else {
                val abortedByUser =
                    requireArguments().getBoolean("user_aborted", false)
                if (abortedByUser) {
                    binding!!.llAllergens.visibility = View.GONE
                    binding!!.llCheckout.visibility = View.VISIBLE
                    currentPageIndex = 1
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            DelayedActionRunnable(
                                this, 2
                            ),
                            500
                        )
                } else {
                    currentPageIndex = 0
                }
            }
        }
        // The buy button gets this general handler here; bindCheckoutContent may later replace it
        // for charity or manufacturer.
        ViewExtensions.setOnSafeClickListener(binding!!.btnBuy, CheckoutClickLambda(this, 6))
        binding!!.btnGooglePayBlack?.target?.let { ViewExtensions.setOnSafeClickListener(it as View, CheckoutClickLambda(this, 3)) }
        ViewExtensions.setOnSafeClickListener(binding!!.btnPaymentOther, CheckoutClickLambda(this, 4))
        // One observer per view-model event, bound to viewLifecycleOwner, so they stop with this
        // view and a new view registers fresh ones.
        val observer = CreateOrderErrorObserver(this)
        val latestPayments = CheckoutObserver(this, 0)
        val orderObserver = CheckoutObserver(this, 4)
        val checkoutStateObserver = CheckoutObserver(this, 3)
        val finalPayments = CheckoutObserver(this, 5)
        val latestOrders = CheckoutObserver(this, 1)
        val boAppState = CheckoutObserver(this, 2)
        viewModel.checkoutStateEvent.observe(viewLifecycleOwner, checkoutStateObserver)
        viewModel.getErrorEvent().observe(viewLifecycleOwner, itemStateObserver)
        viewModel.createOrderErrorEvent.observe(viewLifecycleOwner, observer)
        viewModel.latestPaymentsEvent.observe(viewLifecycleOwner, latestPayments)
        viewModel.orderEvent.observe(viewLifecycleOwner, orderObserver)
        viewModel.finalPaymentsEvent.observe(viewLifecycleOwner, finalPayments)
        viewModel.latestOrdersEvent.observe(viewLifecycleOwner, latestOrders)
        viewModel.appStateEvent.observe(viewLifecycleOwner, boAppState)
        val bonusMessage = viewModel.getStoreName()
        // The store name is hidden when blank or in the manufacturer flow.
        if (ViewUtils.isBlankOrNull(bonusMessage) || viewModel.isManufacturer())
            binding!!.tvStoreName.visibility = View.GONE
        else binding!!.tvStoreName.text = bonusMessage
        val itemDesc = viewModel.getItem()
        if (itemDesc != null) {
            val labelText = ViewUtils.getItemDisplayName(requireContext(), itemDesc)
            if (ViewUtils.isBlankOrNull(labelText))
                binding!!.tvItemName.visibility = View.GONE
            else
                binding!!.tvItemName.text = labelText
        }
        // This local shadows the item field: it is the view model's item, while the manufacturer
        // delivery text below reads this.item, the argument.
        val item = viewModel.getItem()
        val itemState = item?.itemState
        if (itemState != null) {
            val pickupInterval =
                viewModel.getItem()?.pickupInterval
            // Donation hides the pickup row. Manufacturer shows the estimated delivery in a format
            // string, and other flows show the pickup interval label for the item state.
            if (!viewModel.getIsEnabled())
                if (viewModel.isManufacturer()) {
                    binding!!.tvPickupTime.text = String.format(
                        getString(R.string.mnu_checkout_embedded_delivery_time),
                        this.item?.information?.manufacturerInformation?.estimatedDelivery
                    )
                } else pickupInterval?.let {
                    binding!!.tvPickupTime.text = TimeUtil.getInformationIntervalLabel(
                        requireContext(),
                        it,
                        itemState,
                        false
                    )
                }
            else binding!!.pickup.visibility = View.GONE

        }
        // The terms text for the flow: manufacturer and plain purchases format a link start and
        // "</a>" into their string, and charity uses a fixed string.
        val privacyUrl = viewModel
            .configRepository.getConfig().termsUrl?.let { CoroutineUtils.linkStart(it) }
        val mlsTermsUrl = privacyUrl ?: CoroutineUtils.linkStart("")
        val terms: String
        if (viewModel.isManufacturer()) {
            val manufacturerTermsUrl = viewModel
                .configRepository.getConfig().manufacturerTermsUrl
            val mlsManufacturerTermsUrl = manufacturerTermsUrl?.let { CoroutineUtils.linkStart(it) } ?: CoroutineUtils.linkStart("")
            terms = String.format(
                resources.getString(R.string.mnu_checkout_overview_terms),
                mlsManufacturerTermsUrl, "</a>"
            )
        } else if (viewModel.isCharity()) {
            terms = resources.getString(
                R.string.charity_checkout_terms
            )
        } else {
            terms = String.format(
                resources.getString(
                    R.string.checkout_view_terms_and_privacy_policy
                ), mlsTermsUrl, "</a>"
            )
        }
        if (binding != null) {
            if (viewModel.isManufacturer()) {
                // The manufacturer flow adds 16 dp side margins; the cast assumes tvTerms sits in
                // a LinearLayout.
                val params = binding!!.tvTerms.layoutParams as
                    LinearLayout.LayoutParams
                params.marginStart = ViewUtils.dpToPx(16)
                params.marginEnd = ViewUtils.dpToPx(16)
                binding!!.tvTerms.layoutParams = params
            }
            HtmlTextUtils.setLinkedText(
                binding!!.tvTerms, terms, CheckoutClickLambda(this, 7), 2
            )
        }
        val transactionFee =
            viewModel.configRepository.getConfig().bankTransactionFee?.plus("%")
        // The fee warning shows only when the config has a bank transaction fee.
        ViewExtensions.setVisible(binding!!.llFeeWarning, transactionFee != null)
        val showWarning =
            viewModel.configRepository.getConfig().showCardIssueWarning
        ViewExtensions.setVisible(binding!!.ll3dsWarning, showWarning)
        // The buy button stays disabled until bindCheckoutContent enables it.
        setBuyButtonEnabled(false)
        // Quantity buttons stay disabled until prices are known. If methods aren't loaded, the
        // overlay shows and loading starts in the view model's scope, which isn't cancelled when
        // this view is destroyed. Otherwise the content is bound at once.
        if (viewModel.shouldLoadPaymentMethods) {
            binding?.let {
                it.ivDecreaseQuantity.isClickable = false
                it.ivDecreaseQuantity.setImageResource(R.drawable.system_icon_decrease_disabled)

            }
            binding?.let {
                it.ivIncreaseQuantity.isClickable = false
                it.ivIncreaseQuantity.setImageResource(R.drawable.system_icon_increase_disabled)

            }
            if (!viewModel.isLoaded || viewModel.getPaymentMethodList() == null) {
                showLoading()
                viewModel.viewModelScope.launch { viewModel.loadPaymentMethods() }
            } else {
                loadingOverlay?.dismiss()
                bindCheckoutContent()
            }
        }
        // Donation starts on page 1. It shows the price view or the loader depending on isLoaded,
        // selects the first donation toggle, hides the terms, and shows the donation selector in
        // place of the quantity selector.
        if (viewModel.getIsEnabled()) {
            currentPageIndex = 1
            binding!!.llAllergens.visibility = View.GONE
            binding!!.llCheckout.visibility = View.VISIBLE
            if (viewModel.isLoaded) {
                binding!!.quantityAndPrice.visibility = View.VISIBLE
                binding!!.priceLoader.visibility = View.GONE
            }
            else {
                binding!!.quantityAndPrice.visibility = View.GONE
                binding!!.priceLoader.visibility = View.VISIBLE
            }
            if (viewModel.getIsEnabled()) {
                binding!!.donationOne.isChecked = true
                binding!!.donationTwo.isChecked = false
                binding!!.donationThree.isChecked = false
                binding!!.donationOne.setOnClickListener(
                    QuantityClickListener(this, 1))
                binding!!.donationTwo.setOnClickListener(
                    QuantityClickListener(this, 2))
                binding!!.donationThree.setOnClickListener(
                    QuantityClickListener(this, 3))
                binding!!.tvTerms.visibility = View.GONE
                binding!!.tvSelectQuantity.text = resources.getString(
                    R.string.checkout_view_label_donation_amount
                )

                binding!!.donationQuantitySelector.visibility = View.VISIBLE
                binding!!.quantitySelector.visibility = View.GONE
            } else binding!!.apply {
                priceParts.visibility = View.GONE
                line3.visibility = View.GONE
            }
        }
        // The purchase-started event takes its source from the view model's saved state under
        // "fillerType", together with the item and store ids.
        viewModel.trackEvent(
            TrackingAction.CORE_PURCHASE_STARTED,
            mutableMapOf(
                EventParam.IS_DONATION to viewModel.getIsEnabled(),
                EventParam.SOURCE to
                    (viewModel.savedState.get("fillerType") as String? ?: ""),
                EventParam.ITEM_ID to viewModel.getItem()?.information?.itemId,
                EventParam.STORE_ID to viewModel.getItem()?.store?.store_id,
                EventParam.ITEM_TYPE to viewModel.getItem()?.itemTypeForTrackingValue()
            )
        )
        viewModel.trackEvent(
            TrackingAction.BRAZE_CORE_PURCHASE_STARTED,
            mutableMapOf(EventParam.STORE_NAME to viewModel.getStoreName())
        )
    }

    override fun onConfirm() {
        // Dismissing the voucher dialog records a Back_NoVoucher interest event.
        paymentMethodDialog?.dismissAllowingStateLoss()
        viewModel.trackEvent(
            TrackingAction.ACTION_APE_INTEREST,
            mutableMapOf(EventParam.SELECTED to "Back_NoVoucher")
        )
    }

    companion object {
        const val INITIAL_FLOW = 0

        /** The checkout sheet for [item], opened from [enterFrom] ("donation", ...); [extras] adds flags. */
        fun newInstance(item: Item?, enterFrom: String, returnUrl: String, extras: Bundle?) = EmbeddedCheckoutFragment().apply {
            // extras are added last, so a key in extras overrides item, enter_from or return_url;
            // entry flags such as should_cancel arrive this way.
            arguments = Bundle().apply { putParcelable("item", item); putString("enter_from", enterFrom); putString("return_url", returnUrl); extras?.let { putAll(it) } }
        }

        /**
         * The checkout sheet for [item], opened from [enterFrom]; [fillerType] is the list or bucket it
         * was bought from, the purchase-started event's source.
         */
        fun newCheckoutDialog(item: BasicItem, enterFrom: String?, returnUrl: String, fillerType: String?) = EmbeddedCheckoutFragment().apply {
            // A null enterFrom is never equal to "donation", so this opens a plain checkout unless
            // other state says otherwise.
            arguments = Bundle().apply { putParcelable("item", asItem(item)); putString("enter_from", enterFrom); putString("return_url", returnUrl); putString("fillerType", fillerType) }
        }

        /** The sheet reads an Item: another kind of listed item (a flash sale) comes as the Item of its fields. */
        private fun asItem(item: BasicItem): Item = item as? Item ?: Item(
            itemType = item.itemType, distance = item.distance, information = item.information,
            itemsAvailable = item.itemsAvailable, itemIsNew = item.itemIsNew, itemState = item.itemState,
            pickupLocation = item.pickupLocation, soldOutAt = item.soldOutAt, store = item.store,
            favorite = item.favorite, pickupInterval = item.pickupInterval, logoPicture = item.logoPicture,
        )

        /**
         * Locks both payment buttons and shows loading. It then tracks the reserve event with
         * saved set when the default method's provider is "VOUCHER" or its providerType is
         * "adyenSavedPaymentMethod", compared case-sensitively. With no default, both comparisons
         * are false, because a null String equals a non-null one as false.
         */
        fun refreshPaymentState(fragment: EmbeddedCheckoutFragment) {
            fragment.setBuyButtonEnabled(false)
            fragment.setPaymentOtherEnabled(false)
            fragment.showLoading()
            fragment.trackCheckoutReserve(
                fragment.getEmbeddedViewModel().getDefaultPaymentMethod()?.paymentProvider
                    .equals("VOUCHER", ignoreCase = false) ||
                    fragment.getEmbeddedViewModel().getDefaultPaymentMethod()?.providerType
                        .equals("adyenSavedPaymentMethod", ignoreCase = false)
            )
            // The view model's default flag becomes true exactly when a default payment method is
            // set.
            fragment.getEmbeddedViewModel().setDefaultFlag(
                fragment.getEmbeddedViewModel().getDefaultPaymentMethod() != null
            )
        }

        fun showErrorPopup(fragment: EmbeddedCheckoutFragment, messageRes: Int) {
            // Skipped once detached, since the builder needs the fragment's activity and view.
            if (fragment.isAdded) {
                val builder = AlertDialogBuilder(fragment.requireActivity())
                builder.setTitle(messageRes)
                builder.setPositiveButton(
                    android.R.string.ok
                )
                builder.setCancelable(true)
                builder.setView(fragment.requireView())
                builder.show()
            }
        }
    }
}
