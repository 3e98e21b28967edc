package app.login.terms

import android.os.Bundle
import android.support.v4.media.TermsBottomSheetBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.checkout.BaseBottomSheetFragment
import app.common.TrackingAction
import app.observer.SwitchingObserver
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.Country
import com.google.android.gms.internal.measurement.setSafeClickListener
import popup.CountryPopupWindow

/**
 * Shows the consent terms for the selected country and starts third-party login once consent is
 * given.
 */
class TermsBottomSheet : BaseBottomSheetFragment(3)
{

    val viewModel by activityViewModels<LoginViewModel>()
    var binding: TermsBottomSheetBinding? = null
    var popupWindow: CountryPopupWindow? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TermsBottomSheetBinding.inflate(inflater, container, false).also {
            // The binding is kept so handlers can reach the views; it is dereferenced with !! and
            // assumed present while the view exists.
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // start the loading screen
        binding!!.loading.visibility = View.VISIBLE

        viewModel.apply {

            // show the countries list once they are loaded
            countries.observe(this@TermsBottomSheet, SwitchingObserver(2, this@TermsBottomSheet))

            // Errors and results are observed with this fragment as owner, so delivery stops when
            // it is destroyed.
            errors.observe(this@TermsBottomSheet, Observer(TermsSheetHandler(this@TermsBottomSheet, 0)))
            results.observe(this@TermsBottomSheet, Observer(TermsSheetHandler(this@TermsBottomSheet, 1)))

            // load the countries
            loadCountries()
        }

        // display the countries pop up
        binding!!.etCountryText.setSafeClickListener(TermsSheetHandler(this@TermsBottomSheet, 2))

        // checking the consent enables/disables the continue button
        binding!!.termsView.apply {
            // Consent is required, so the continue button depends on the check state reported
            // through kind 3.
            setRequired(true)
            setupTerms()
            setOnChecked(TermsSheetHandler(this@TermsBottomSheet, 3))
        }

        // start the login on continue
        binding!!.btnContinue.setSafeClickListener(TermsSheetHandler(this@TermsBottomSheet, 4))

        viewModel.track(TrackingAction.SCREEN_THIRDPARTY_TERMS, null)
    }

    // call to show/change a country
    fun showCountry(country: Country?)
    {
        viewModel.country = country
        binding!!.termsView.setCountry(country)
        // With no country, empty link strings are passed because there are no terms or privacy
        // addresses to show.
        if ( country == null )
        {
            binding!!.etCountryText.setText(R.string.terms_no_country_selected)
            binding!!.termsView.showLinks(requireActivity(), "", "")
        }
        else
        {
            binding!!.etCountryText.text = country.displayName
            binding!!.termsView.showLinks(requireActivity(), country.termsUrl ?: "", country.privacyUrl ?: "")
        }
    }
}
