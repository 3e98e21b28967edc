/*
 * Copies the current user's e-mail, phone number and calling code into the shared
 * StoreLoginViewModel, then fills the form from those view-model values, so the form and the view
 * model start out equal. Edits to either field are written back to the view model and enable the
 * submit button. The submit button hands the click to an ActionLambda built with the form binding.
 * The binding is kept only between onViewCreated and onDestroyView.
 */
package com.app.tgtg.activities.tabmepage.storelogin

import android.os.Bundle
import android.view.View
import app.common.StringCallback
import app.obnedor.actions.ActionLambda
import app.store.login.StoreLoginBaseFragment
import com.app.tgtg.R
import signup.StoreSignupBinding

/**
 * Sign a store up: the e-mail and phone number the store can be reached at, prefilled from the
 * user's data; sending asks for confirmation first.
 */
class StoreSignupFragment : StoreLoginBaseFragment(R.layout.store_signup_view) {
    var binding: StoreSignupBinding? = null

    /** The join flow's shared view model. */
    val viewModel: StoreLoginViewModel
        get() = loginViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val form = StoreSignupBinding.bind(view)
        binding = form
        // Runs on every view creation, so the view model's form values are reset to the profile's
        // each time the view is rebuilt.
        val user = viewModel.userDataStore.getUser()
        viewModel.email = user.email.orEmpty()
        viewModel.phoneNumber = user.phoneNumber.orEmpty()
        // For example, a blank profile code with country "DK" gives "45"; an unknown region gives
        // "".
        viewModel.phoneCountryCode = phoneCountryCodeOf(user)
        form.emailInput.setText(viewModel.email)
        form.phoneInput.countryCode = viewModel.phoneCountryCode
        form.phoneInput.setText(viewModel.phoneNumber)
        // The listeners are attached after the prefill, so filling the fields neither writes back
        // nor enables the button.
        form.emailInput.setTextChangeListener(StringCallback { text ->
            viewModel.email = text
            // Any edit enables sending, even one back to the original text; no check is made here.
            form.submitButton.isEnabled = true
        })
        form.phoneInput.setTextChangeListener(StringCallback { text ->
            viewModel.phoneNumber = text
            form.submitButton.isEnabled = true
        })
        val send = ActionLambda(this, 12, form)
        form.submitButton.setOnClickListener { send.onClick(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views while the fragment itself may live on.
        binding = null
    }
}
