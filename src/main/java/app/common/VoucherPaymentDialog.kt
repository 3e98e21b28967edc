package app.common

import android.os.Bundle
import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.logging.Logger3
import app.util.ViewUtils
import app.voucher.VoucherClickHandler
import com.app.tgtg.R
import com.google.android.gms.internal.measurement.ViewExtensions

/**
 * Full-screen dialog for a payment method, with an optional voucher action.
 */
class VoucherPaymentDialog: DialogFragment () {
    /**
     * lateinit: touching it before onCreateView has bound it throws.
     */
    private lateinit var binding: b_2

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
        val view = inflater.inflate(R.layout.fake_door_with_voucher_popup, container, false)
        // id of the child currently looked up, reported if it is missing
        var missingId = R.id.description
        val description = ViewBindings.findChildViewById<View>(view, R.id.description) as TextView?
        if (description != null) {
            missingId = R.id.guide50
            val guide50 = ViewBindings.findChildViewById<View>(view, R.id.guide50) as Guideline?
            if (guide50 != null) {
                missingId = R.id.negativeBtn
                val negativeBtn = ViewBindings.findChildViewById<View>(view, R.id.negativeBtn) as Button?
                if (negativeBtn != null) {
                    missingId = R.id.okBtn
                    val okBtn = ViewBindings.findChildViewById<View>(view, R.id.okBtn) as Button?
                    if (okBtn != null) {
                        missingId = R.id.paymentIcon
                        val paymentIcon = ViewBindings.findChildViewById<View>(view, R.id.paymentIcon) as ImageView?
                        if (paymentIcon != null) {
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?
                            if (title != null) {
                                missingId = R.id.voucherInfo
                                val voucherInfo = ViewBindings.findChildViewById<View>(view, R.id.voucherInfo) as TextView?
                                if (voucherInfo != null) {
                                    // Argument order must match b_2's constructor; the fields used
                                    // below map by that order.
                                    val newBinding = b_2(
                                        view as ConstraintLayout,
                                        description,
                                        guide50,
                                        negativeBtn,
                                        okBtn,
                                        paymentIcon,
                                        title,
                                        voucherInfo,
                                        1
                                    )
                                    binding = newBinding
                                    return newBinding.a()
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the fragment to be shown as a dialog with a window.
        dialog!!.window!!.setWindowAnimations(R.style.waiting_third_party_popup_animation)
        val paymentName = requireArguments().getString("paymentMethodName")
        val paymentIcon = requireArguments().getString("paymentMethodIcon")
        val showVouchers = requireArguments().getBoolean("enableVouchers", false)
        Logger3.log("NAme -> ${paymentName}")
        (binding.h as TextView).text = String.format(getString(R.string.ape_main_title), paymentName)
        // Without vouchers, the voucher info and negative button are hidden and disabled, and OK
        // gets the no-voucher text.
        if (showVouchers.not()) {
            (binding.i as TextView).visibility = View.INVISIBLE
            (binding.e as Button).apply {
                visibility = View.INVISIBLE
                isEnabled = false
                isClickable = false
            }
            (binding.f as Button).text = getString(R.string.ape_ok_btn_no_voucher)
        }
        ViewUtils.loadImage(paymentIcon, binding.g as ImageView)
        // The OK handler is told whether vouchers are enabled.
        ViewExtensions.setOnSafeClickListener(binding.f as Button, VoucherClickHandler(this, showVouchers, 7))
        // The negative button just closes the dialog.
        ViewExtensions.setOnSafeClickListener(binding.e as Button) { dialog?.dismiss() }
    }


}
