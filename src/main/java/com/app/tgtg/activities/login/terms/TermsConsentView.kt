package com.app.tgtg.activities.login.terms

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.login.terms.TermsCheckListener
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country

/**
 * The consent to a country's terms and privacy policy: a check box and the two links. When the
 * consent is [required], the check box decides whether the screen may go on ([setOnChecked]).
 */
class TermsConsentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val checkBox: CheckBox
    private val linksView: TextView
    private var required = false
    private var onChecked: ((Boolean) -> Unit)? = null

    var selectedCountry: Country? = null
        private set

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.terms_consent_view, this, true)
        checkBox = findViewById(R.id.cbConsent)
        linksView = findViewById(R.id.tvTermsLinks)
    }

    fun setRequired(required: Boolean) {
        this.required = required
    }

    fun setupTerms() {
        checkBox.setOnCheckedChangeListener(TermsCheckListener(this, 0))
        linksView.movementMethod = LinkMovementMethod.getInstance()
        setConsent(checkBox.isChecked)
    }

    fun setOnChecked(listener: (Boolean) -> Unit) {
        onChecked = listener
        listener(!required || checkBox.isChecked)
    }

    fun setConsent(consent: Boolean) {
        if (checkBox.isChecked != consent) checkBox.isChecked = consent
        onChecked?.invoke(!required || consent)
    }

    fun setCountry(country: Country?) {
        selectedCountry = country
    }

    /** The terms and privacy links of the selected country; empty ones show the text alone. */
    fun showLinks(activity: Activity, termsUrl: String, privacyUrl: String) {
        val text = activity.getString(R.string.terms_consent_links, termsUrl, privacyUrl)
        linksView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
