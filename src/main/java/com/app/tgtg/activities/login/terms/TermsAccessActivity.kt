package com.app.tgtg.activities.login.terms

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.CountryPickerPopup
import app.databinding.TermsAccessBinding
import app.login.ValueHolderObserver
import app.login.terms.CollectTermsCoroutine
import app.login.terms.TermsClickLambda
import app.obnedor.injection.ActivityInjector
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.Country
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * A new account's terms: the user picks the country and accepts its terms and privacy policy,
 * then the account is created for the e-mail given before (a PIN mail follows).
 */
class TermsAccessActivity : ActivityInjector(16) {

    var binding: TermsAccessBinding? = null

    val viewModel: LoginViewModel by viewModels()

    /** The country list, shown from the country field once the countries are loaded. */
    var popupWindow: CountryPickerPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.email = intent.getStringExtra("email")
        val binding = TermsAccessBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.termsView.setRequired(true)
        binding.termsView.setupTerms()
        binding.termsView.setOnChecked { TermsClickLambda(this, 0).invoke(it) }
        binding.etCountry.setOnClickListener { TermsClickLambda(this, 4).invoke(it) }
        binding.confirmButton.setOnClickListener { TermsClickLambda(this, 5).invoke(it) }
        binding.btnBack.setOnClickListener { TermsClickLambda(this, 6).invoke(it) }

        viewModel.countries.observe(this) { TermsClickLambda(this, 2).invoke(ArrayList(it)) }
        viewModel.uiEvents.observe(this) { TermsClickLambda(this, 1).invoke(it) }
        viewModel.loginStateEvents.observe(this, ValueHolderObserver { TermsClickLambda(this, 3).invoke(it!!) })
        lifecycleScope.launch { CollectTermsCoroutine(this@TermsAccessActivity).run() }
        viewModel.loadCountries()
    }

    /** Shows the terms to accept; the device's country is picked when it is offered. */
    fun showTerms(terms: CharSequence?) {
        val binding = binding ?: return
        binding.content.visibility = View.VISIBLE
        val countries = popupWindow?.countries ?: return
        val deviceCountry = countries.firstOrNull { it.iso.equals(Locale.getDefault().country, ignoreCase = true) }
        if (viewModel.contract == null && deviceCountry != null) onCountrySelected(deviceCountry)
    }

    fun onCountrySelected(country: Country) {
        popupWindow?.dismiss()
        viewModel.contract = country
        val binding = binding ?: return
        binding.etCountry.text = country.displayName
        binding.termsView.setCountry(country)
        binding.termsView.showLinks(this, country.termsUrl ?: "", country.privacyUrl ?: "")
    }
}
