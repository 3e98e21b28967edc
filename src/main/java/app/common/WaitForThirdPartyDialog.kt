/*
 * Shows a full-screen, non-cancelable waiting screen while a third-party payment is in progress.
 * onCreateView inflates the layout and checks each required child before building the binding;
 * onViewCreated fills the logo and middle description from the arguments and, when a provider type
 * is given, enables a status-check button whose taps go to PaymentActionHandler. The cancel button
 * is the only control here that dismisses it. The event tracker is read through a non-null getter
 * over a nullable field assigned from outside.
 */
package app.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import app.browse.BrowseBinding
import androidx.viewbinding.ViewBindings
import app.payment.PaymentActionHandler
import app.tracking.EventTrackingManager
import app.ui.base2.BaseHiltFragment
import com.adyen.checkout.components.model.payments.response.Action
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.SatispayPayload
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.google.android.gms.internal.measurement.ViewExtensions

/**
 * The dialog-style calls used below (setStyle, dialog, isCancelable, dismiss) come through this
 * base class.
 */
class WaitForThirdPartyDialog: BaseHiltFragment (1) {


    /**
     * Set only when every required child is found; later reads use !!, so they need a successful
     * onCreateView.
     */
    private var binding: BrowseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.wait_for_third_party_view, container, false)
        // id of the child currently looked up, reported if it is missing
        var missingId = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<View>(view, R.id.btnCancel) as Button?
        if (btnCancel != null) {
            missingId = R.id.btnCheckPaymentStatus
            val btnCheckPaymentStatus = ViewBindings.findChildViewById<View>(view, R.id.btnCheckPaymentStatus) as Button?
            if (btnCheckPaymentStatus != null) {
                missingId = R.id.description_middle
                val descriptionMiddle = ViewBindings.findChildViewById<View>(view, R.id.description_middle) as TextView?
                if (descriptionMiddle != null) {
                    missingId = R.id.description_top
                    val descriptionTop = ViewBindings.findChildViewById<View>(view, R.id.description_top) as TextView?
                    if (descriptionTop != null) {
                        missingId = R.id.paymentLogo
                        val paymentLogo = ViewBindings.findChildViewById<View>(view, R.id.paymentLogo) as ImageView?
                        if (paymentLogo != null) {
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                            if (title != null) {
                                missingId = R.id.topGuideLine
                                val topGuideLine = ViewBindings.findChildViewById<View>(view, R.id.topGuideLine) as Guideline?
                                if (topGuideLine != null) {
                                    missingId = R.id.tvHeader
                                    val tvHeader = ViewBindings.findChildViewById<View>(view, R.id.tvHeader) as TextView?
                                    if (tvHeader != null) {
                                        val newBinding = BrowseBinding(
                                            view as ConstraintLayout,
                                            btnCancel,
                                            btnCheckPaymentStatus,
                                            descriptionMiddle,
                                            descriptionTop,
                                            paymentLogo,
                                            title,
                                            topGuideLine,
                                            tvHeader,
                                            11
                                        )
                                        binding = newBinding
                                        return newBinding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; e.g. with no paymentLogo child, missingId still holds
        // R.id.paymentLogo and the exception names it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment isn't shown as a dialog, and then no resizing
        // happens.
        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window!!.setLayout(width, height)
        }
    }

    /**
     * Stays null until assigned from outside; the getter below turns a missing value into a
     * NullPointerException.
     */
    var paymentViewModel: EventTrackingManager? = null

    /** The injected tracker, as the dialog's actions read it (the injector sets paymentViewModel). */
    val eventTrackingManager: EventTrackingManager get() = paymentViewModel!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.waiting_third_party_popup_animation)
        // Back presses and outside taps no longer close it, which leaves the cancel button as the
        // way out.
        this.isCancelable = false

        // Without a logo key the image is hidden; with one, a non-Int value falls back to the
        // neutral credit-card drawable, since Bundle.getInt returns the default on a type
        // mismatch.
        if (requireArguments().containsKey("logo").not()) {
            (binding!!.paymentLogo as ImageView).visibility = View.INVISIBLE
        } else {
            (binding!!.paymentLogo as ImageView).setImageResource(
                requireArguments().getInt("logo", R.drawable.system_icon_credit_card_neutral_80)
            )
        }

        if (requireArguments().containsKey("name").not()) {
            (binding!!.descriptionMiddle as TextView).visibility = View.INVISIBLE
        } else {
            // name is a string resource id whose text fills the placeholder in the middle
            // description format.
            val name = requireContext().getString(requireArguments().getInt("name") )
            val desc = String.format(requireContext().getString(R.string.waiting_third_party_description_middle), name)
            (binding!!.descriptionMiddle as TextView).text = desc
        }
        // Reads the nullable arguments, unlike the checks above; the status-check button is set up
        // only when a provider type is present, while action and payload may be null.
        if (arguments?.containsKey("providerType") == true) {
            // The non-null cast throws if providerType maps to null or to another type.
            val providerType = arguments?.getSerializable("providerType") as PaymentProvider
            val action = arguments?.getParcelable<android.os.Parcelable>("action") as Action?
            val satispay = arguments?.getParcelable<SatispayPayload>("payload")
            setupActionButton(providerType,action,satispay)
        }
        val orderId = requireArguments().getString("orderId")
        // dismiss closes the dialog even though isCancelable is false, since that flag only
        // governs back presses and outside taps.
        ViewExtensions.setOnSafeClickListener(binding!!.btnCancel as Button) {
            dismiss()
        }
    }

    /**
     * Makes the status-check button visible and enabled and routes its taps to a
     * PaymentActionHandler built from this dialog, the provider type and the optional action and
     * Satispay payload; with no binding yet, the safe calls skip every step.
     */
    fun setupActionButton(providerType: PaymentProvider, action: Action?, satispayAction: SatispayPayload?) {
        val btnCheckPaymentStatus = binding?.btnCheckPaymentStatus as Button?
        btnCheckPaymentStatus?.visibility = View.VISIBLE
        (binding?.btnCheckPaymentStatus as Button?)?.isEnabled = true
        (binding?.btnCheckPaymentStatus as Button?)?.let {
            ViewExtensions.setOnSafeClickListener(it, PaymentActionHandler(this, providerType, action, satispayAction, 7))
        }
    }
}
