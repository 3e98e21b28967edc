package com.app.tgtg.activities.tabmepage.contactus.autorefund

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import app.common.LoadingController
import app.contactus.ContactUsDialog
import app.obnedor.injection.ActivityInjector
import app.refund.AutoRefundClickListener
import app.refund.DialogPositiveAction
import app.refund.ResultLambda
import com.app.tgtg.R
import com.app.tgtg.model.remote.support.RefundType

/**
 * The refund offered for an order the user contacted support about: take it (back to the way the
 * order was paid) or refuse it. The outcome shows in a confirmation popup; leaving returns 1002 so
 * the contact form closes too.
 */
class AutoRefundActivity : ActivityInjector(27) {
    val viewModel: AutoRefundViewModel by viewModels()
    lateinit var binding: Views
    var loadingController: LoadingController? = null
    val loadingDialog = lazy { LoadingController(this) }
    val popup = lazy { DialogPositiveAction(0, this).invoke() as ContactUsDialog }
    private val backPressedCallback = LambdaOnBackPressedCallback(25, this)

    /** The views of layout auto_refund_view. */
    class Views(val root: View) {
        val description: TextView = root.findViewById(R.id.tvRefundDescription)
        val acceptButton: View = root.findViewById(R.id.btnRefundOriginalPayment)
        val refuseButton: View = root.findViewById(R.id.btnRefuseRefund)

        /** The root the loading view is shown over. */
        fun i(): View = root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Views(layoutInflater.inflate(R.layout.auto_refund_view, null, false))
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.acceptButton.setOnClickListener(AutoRefundClickListener(this, 0))
        binding.refuseButton.setOnClickListener(AutoRefundClickListener(this, 1))
        viewModel.loadingState.value.observe(this) { ResultLambda(this, 0).invoke(it) }
        viewModel.errorEvent.value.observe(this) { ResultLambda(this, 1).invoke(it) }
        viewModel.refundResult.value.observe(this) { ResultLambda(this, 2).invoke(it) }
        setupContentLayout()
    }

    fun selectRefundType(type: RefundType) {
        binding.acceptButton.isEnabled = false
        binding.refuseButton.isEnabled = false
        viewModel.submitRefundChoice(type)
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }
}
