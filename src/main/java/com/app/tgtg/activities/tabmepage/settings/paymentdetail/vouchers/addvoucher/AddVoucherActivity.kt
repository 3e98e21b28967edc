package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.activities.injection.ActivityInjector
import app.forms.FieldTextWatcher
import app.listeners.email.EditorActionListener
import app.network2.CallbackDispatcher
import app.privacy.BackPressCallback
import callbacks.ClickAction
import com.app.tgtg.R
import databinding.AddVoucherBinding
import holder.ValueHolder

/**
 * Adding a voucher by its code. A code the server accepts opens the voucher (a friend's referral
 * voucher its own confirmation); a refused one shows why under the field.
 */
class AddVoucherActivity : ActivityInjector(13) {
    val viewModel: AddVoucherViewModel by viewModels()
    lateinit var binding: AddVoucherBinding
    private val backPressedCallback = BackPressCallback(11, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.toolbar.titleView.setText(R.string.voucher_add_title)
        binding.toolbar.actionButton.visibility = View.GONE
        binding.toolbar.backButton.setOnClickListener { ClickAction(13, this).accept(null) }
        binding.confirmButton.isEnabled = false
        binding.codeInput.addTextChangedListener(FieldTextWatcher(this, 0, binding))
        binding.codeInput.setOnEditorActionListener(EditorActionListener(3, binding))
        binding.confirmButton.setOnClickListener {
            binding.loadingView.visibility = View.VISIBLE
            binding.confirmButton.isEnabled = false
            viewModel.addVoucher(binding.codeInput.text.toString().trim())
        }

        // Each answer is handled once, also after the screen is recreated.
        val answer = CallbackDispatcher(28, this)
        viewModel.addVoucherResult.value.observe(this) { holder: ValueHolder ->
            if (!holder.dirty) {
                holder.dirty = true
                binding.loadingView.visibility = View.GONE
                answer.invoke(holder.value)
            }
        }
        setupContentLayout()
    }

    /** Shows why the code was refused under the field; editing the code clears it again. */
    fun showError(messageRes: Int) {
        binding.loadingView.visibility = View.GONE
        binding.errorText.setText(messageRes)
        binding.errorText.visibility = View.VISIBLE
        binding.codeInput.setBackgroundResource(R.drawable.signup_input_error_background)
        binding.confirmButton.isEnabled = binding.codeInput.text.isNotBlank()
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
