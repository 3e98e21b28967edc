/*
 * Shows the checkout summary for a parcel order (item title, quantity, total, estimated delivery,
 * delivery details and the shipping address passed in the arguments), then decides how payment is
 * offered. Everything is read from the activity-scoped EmbeddedCheckoutViewModel, so it must
 * already hold the item and price when the view is created. Payment setup prefers a voucher
 * method, then an active saved method, and otherwise checks Google Pay availability
 * asynchronously. Five buttons get ClickHandler instances keyed by index, and the public helpers
 * below toggle the payment views or close the parent dialog.
 */
package app.common

import callbacks.ClickAction
import analytics.TrackingAction
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.checkout.EmbeddedCheckoutFragment
import app.checkout.GooglePayAvailabilityCallback
import app.checkout.LayoutDispatchListener
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.item.DeliveryMethod
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.google.android.gms.internal.measurement.ViewExtensions
import app.databinding.CheckoutOverviewBinding
import org.json.JSONObject
import app.payment.GooglePayConfigFactory
import java.util.Locale

class CheckoutOverviewFragment : Fragment() {
    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckoutOverviewBinding
    /**
     * Scoped to the activity, so the default payment method set here is the same instance other
     * fragments of that activity read.
     */
    val viewModel: EmbeddedCheckoutViewModel by activityViewModels()

    /**
     * ISO code of the store's pickup country, filled in onViewCreated; it selects the address
     * layout and the delivery text fallback.
     */
    private var countryCode = ""
    /**
     * Stays null when the arguments hold no "userAddress" parcelable.
     */
    private var userAddress: UserAddress? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = CheckoutOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws NullPointerException if any link from item to pickup country is missing,
        // so the item must be loaded before this view exists.
        countryCode = viewModel.getItem()?.store?.storeLocation?.address?.pickupCountry?.isoCode!!
        arguments?.let {
            it.getParcelable<UserAddress?>("userAddress")
                ?.let {
                    userAddress = it
                }
        }

        // Price and quantity both come from getStep(), so the two labels always describe the same
        // step.
        binding.priceLabel.text = viewModel.formatTotal(viewModel.getStep())
        binding.quantityInfo.text =
            String.format(
                getString(R.string.mnu_checkout_overview_quantity_label),
                viewModel.getStep()
            )
        binding.timeField.text =
            String.format(
                getString(R.string.mnu_checkout_overview_time_info),
                viewModel.getItem()?.information?.manufacturerInformation?.estimatedDelivery
            )

        // Each handler dispatches on its index to the matching action of this fragment
        ViewExtensions.setOnSafeClickListener(binding.infoEditBtn, ClickHandler(this, 0))
        ViewExtensions.setOnSafeClickListener(binding.adressEditBtn, ClickHandler(this, 1))
        ViewExtensions.setOnSafeClickListener(binding.ibBack, ClickHandler(this, 2))
        ViewExtensions.setOnSafeClickListener(binding.btnBuy, ClickHandler(this, 3))
        ViewExtensions.setOnSafeClickListener(binding.btnPaymentOther, ClickHandler(this, 4))

        binding.parcelTitle.text = viewModel.getItem()?.information?.name
        binding.descriptionInfo.visibility = View.GONE
        binding.nameTv.text = userAddress?.name
        // NL and BE addresses use streetName, with the house number moved to the second line
        // below; other countries use address1.
        binding.streetName.text =
            if (countryCode == "NL" || countryCode == "BE") userAddress?.streetName else userAddress?.address1

        // A Locale with an empty language yields the country name in the default locale's
        // language, e.g. "NL" gives "Netherlands" under an English locale.
        val country = Locale("", countryCode).displayCountry
        // Only Italian addresses append the state, e.g. postal code "00100", city "Roma", state
        // "RM" gives "00100 Roma RM, Italy".
        val state = if (countryCode == "IT") " " + userAddress?.state else ""
        binding.city.text = userAddress?.postalCode + " " + userAddress?.city + state + ", " + country
        binding.emailInfo.text = userAddress?.email
        // For NL and BE the second line is house number and addition joined by a space, which is
        // empty only when both parts are absent; then the view is hidden.
        val addressLine2: String? =
            if (countryCode == "NL" || countryCode == "BE") listOfNotNull(userAddress?.houseNumber, userAddress?.houseNumberAddition).joinToString(" ") else {
                userAddress?.address2
            }
        if (!addressLine2.isNullOrEmpty()) {
            binding.streetNameTwo.text = addressLine2
            binding.streetNameTwo.visibility = View.VISIBLE
        } else {
            binding.streetNameTwo.visibility = View.GONE
        }

        val phone = userAddress?.phone
        val phoneCountryCode = userAddress?.phoneCountryCode
        // The phone line needs both parts, e.g. code "31" and number "612345678" give "31
        // 612345678", shown below as "+31 612345678".
        val parsedPhoneNumber =
            if (phone != null && phoneCountryCode != null)
                "$phoneCountryCode $phone"
            else null

        val deliveryMethod = viewModel.getItem()?.store?.deliveryMethod

        // The store's own delivery method wins; when it is null or another value, NL falls back to
        // home, DK to pickup and every other country to both.
        val deliveryDetailsText = when (deliveryMethod) {
            DeliveryMethod.HOME_AND_PICKUP -> getString(R.string.mnu_checkout_overview_delivery_details_home_and_pickup)
            DeliveryMethod.HOME -> getString(R.string.mnu_checkout_overview_delivery_details_home)
            DeliveryMethod.PICKUP -> getString(R.string.mnu_checkout_overview_delivery_details_pickup)
            else -> when (countryCode) {
                "NL" -> getString(R.string.mnu_checkout_overview_delivery_details_home)
                "DK" -> getString(R.string.mnu_checkout_overview_delivery_details_pickup)
                else -> getString(R.string.mnu_checkout_overview_delivery_details_home_and_pickup)
            }
        }
        binding.deliveryDetails.text = deliveryDetailsText

        if (parsedPhoneNumber != null) {
            binding.phoneInfo.text = String.format("+%1s", parsedPhoneNumber)
        } else {
            binding.phoneInfo.visibility = View.GONE
            binding.phoneIcon.visibility = View.GONE
        }

        viewModel.trackEvent(TrackingAction.SCREEN_CHECKOUT_OVERVIEW_AND_PAY, null)

        // In the voucher and saved-card branches the "other payment" button is shown and the icon
        // row hidden. The first list entry becomes the default and labels the buy button. An empty
        // or null list leaves both untouched.
        if (viewModel.hasVoucherPaymentMethod()) {
            setPaymentOtherVisible(true)
            setPaymentMethodsVisible(false)

            val voucherPaymentMethods: List<PaymentMethods>? =
                viewModel.getVoucherPaymentMethods()
            voucherPaymentMethods?.let {
                val paymentMethod = voucherPaymentMethods.firstOrNull()
                paymentMethod?.let { payMethod ->
                    viewModel.setDefaultPaymentMethod(payMethod)
                    var text = getString(R.string.checkout_view_buy_button_pay_with_card_nr)
                    text = String.format(
                        text,
                        payMethod.recurringInfo?.getDisplayValue(payMethod.paymentType!!)
                    )
                    showPayButtonText(text)
                }
            }
        } else if (viewModel.hasActiveSavedPaymentMethod()) {
            setPaymentOtherVisible(true)
            setPaymentMethodsVisible(false)

            val savedPaymentMethodsList: List<PaymentMethods>? =
                viewModel.getActiveSavedPaymentMethods()
            savedPaymentMethodsList?.let {
                val paymentMethod = savedPaymentMethodsList.firstOrNull()
                paymentMethod?.let { payMethod ->
                    viewModel.setDefaultPaymentMethod(payMethod)
                    var text = getString(R.string.mnu_checkout_overview_pay_btn_stored_card)
                    text = String.format(text, payMethod.displayValue)
                    showPayButtonText(text)
                }
            }
        } else {
            // The activation callback receives whether Google Pay can be offered; every exit of
            // this branch reports to it, either directly with false or through the availability
            // check.
            val paymentMethodsList =  viewModel.getPaymentMethodList()
            val activationCallback = ClickAction(14, this)

            // Only the first GOOGLEPAY entry from the "adyenPaymentMethod" provider is used; its
            // adyenPayload JSON is turned into the SDK's PaymentMethod, and a null payload throws.
            val adyenGooglePayMethod = paymentMethodsList?.find { paymentMethod ->
                paymentMethod.paymentType == PaymentType.GOOGLEPAY &&
                        paymentMethod.providerType == "adyenPaymentMethod"
            }
            val googlePayMethod: PaymentMethod? = adyenGooglePayMethod?.let { paymentMethods ->
                PaymentMethod.SERIALIZER.deserialize(
                    JSONObject(paymentMethods.adyenPayload!!)
                )
            }

            // No such entry, or API level 22 or lower, reports false and stops.
            if (googlePayMethod == null || Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                activationCallback.accept(false)
                return
            }

            // The amount comes from the current step's total; a missing currency or value becomes
            // "" or 0.
            val amount = Amount()
            amount.currency =
                viewModel.getPriceSpecification(viewModel.getStep())?.total?.currency ?: ""
            amount.value =
                viewModel.getPriceSpecification(viewModel.getStep())?.total?.minorUnits ?: 0

            // A missing currency or a zero total shows a generic error toast and reports false
            // instead of configuring Google Pay.
            if (amount.currency == "" || amount.value == 0) {
                Toast.makeText(requireContext(), R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show()
                activationCallback.accept(false)
                return
            }

            val googlePayConfiguration = GooglePayConfigFactory(
                requireActivity(),
                this
            ).createGooglePayConfiguration(amount, true)

            // The result arrives later in GooglePayAvailabilityCallback, which gets the raw method
            // entry and the activation callback.
            GooglePayComponent.PROVIDER.isAvailable(
                requireActivity().application,
                googlePayMethod,
                googlePayConfiguration,
                GooglePayAvailabilityCallback(this, adyenGooglePayMethod, activationCallback, 1)
            )
        }
    }

    /**
     * Also forces the buy button visible, so callers only supply the label.
     */
    fun showPayButtonText(text: String?) {
        binding.btnBuy.visibility = View.VISIBLE
        binding.btnBuy.text = text
    }

    /**
     * Each call with true rebuilds the icon row; removeAllViews keeps repeated calls from stacking
     * views.
     */
    fun setPaymentMethodsVisible(visible: Boolean) {
        binding.llPaymentMethods.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            val paymentMethodList = viewModel.getPaymentMethodList()
            binding.llPaymentMethods.removeAllViews()
            binding.llPaymentMethods.visibility = View.VISIBLE

            val visiblePaymentMethods = HashSet<Int>() // To find duplicates
            paymentMethodList?.forEach { paymentMethod ->
                var iconUrl: String? = null
                // FAKE_DOOR entries each add their own view right away, with a remote icon URL
                // that may be null, so they come before all others.
                if (paymentMethod.paymentType == PaymentType.FAKE_DOOR) {
                    // An empty small icon list gives no URL.
                    iconUrl = paymentMethod.icons?.smallIcons?.firstOrNull()?.url
                    binding.llPaymentMethods.addView(
                        PaymentMethodView(requireActivity(), iconUrl)
                    )
                } else {
                    // Other types collapse by icon resource id, so two methods sharing an icon
                    // show once; HashSet gives no fixed order. A null paymentType throws here.
                    visiblePaymentMethods.add(paymentMethod.paymentType!!.iconResId)
                }
            }

            visiblePaymentMethods.forEach { iconResId ->
                binding.llPaymentMethods.addView(
                    PaymentMethodView(requireActivity(), iconResId)
                )
            }

            // With more than three icons, a global layout listener gets the row, this fragment,
            // the icon set and the value 10.
            if (binding.llPaymentMethods.childCount > 3) {
                binding.llPaymentMethods.let {
                    it.viewTreeObserver.addOnGlobalLayoutListener(
                        LayoutDispatchListener(it, this, visiblePaymentMethods, 10)
                    )
                }
            }
        }
    }

    fun setPaymentOtherVisible(visible: Boolean) {
        binding.btnPaymentOther.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The cast throws if the parent fragment is absent or does not implement
     * OrderOverViewListener.
     */
    fun notifyParentClosed() {
        (parentFragment as OrderOverViewListener).notifyClosed()
    }

    /**
     * The local parentFragment shadows the property. The parent must be an AddressDetailsDialog
     * whose listener is an EmbeddedCheckoutFragment, or a cast throws. After dismissing, it passes
     * whether a default payment method exists, with false as the second argument.
     */
    fun dismissAndConfirm() {
        val parentFragment = this.parentFragment as AddressDetailsDialog
        parentFragment.dismiss()

        (parentFragment.viewModel.getDefaultPaymentMethod() != null).let {
            val parentFragment2 = parentFragment.listener as EmbeddedCheckoutFragment
            parentFragment2.selectPaymentMethod(
                it, false
            )
        }
    }
}
