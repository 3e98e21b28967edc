/*
 * Builds the e-mail entry screen from EmailAccessBinding and routes its clicks, view-model events
 * and log-in states to EmailAccessHandler, each route with its own index. The binding sits in a
 * nullable field, so showEmailError does nothing until onCreate has set it. Editing the address
 * hides any shown error, and screen state is collected for as long as the activity lives.
 */
package com.app.tgtg.activities.login.email

import android.os.Bundle
import android.view.View
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.databinding.EmailAccessBinding
import app.emailcode.ui.EmailAccessHandler
import app.emailcode.ui.EmailAccessStateCollector
import app.login.ValueHolderObserver
import app.obnedor.injection.ActivityInjector
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import kotlinx.coroutines.launch

/**
 * The e-mail log-in: the address is checked here and sent; the server answers with a mailed PIN
 * (EmailCodeAccessActivity), the terms of a new account or a partner's log-in page.
 */
class EmailAccessActivity : ActivityInjector(12) {

    var binding: EmailAccessBinding? = null

    val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EmailAccessBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.btnContinue.setOnClickListener { EmailAccessHandler(this, 2).invoke(it) }
        binding.btnBack.setOnClickListener { EmailAccessHandler(this, 3).invoke(it) }
        // Any edit clears the error, so an address warning lasts only until the user types again.
        binding.emailInput.doAfterTextChanged { showEmailError(false) }
        viewModel.uiEvents.observe(this) { EmailAccessHandler(this, 0).invoke(it) }
        viewModel.loginStateEvents.observe(this, ValueHolderObserver { EmailAccessHandler(this, 1).invoke(it) })
        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(11, this))
        // Collected in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch { EmailAccessStateCollector(this@EmailAccessActivity).invoke(this) }
    }

    fun showEmailError(show: Boolean) {
        val binding = binding ?: return
        binding.tvEmailError.visibility = if (show) View.VISIBLE else View.GONE
        // The background changes together with the message, so the field and its error text always
        // show the same state.
        binding.emailInput.setBackgroundResource(
            if (show) R.drawable.signup_input_text_field_error else R.drawable.signup_input_text_field
        )
    }
}
