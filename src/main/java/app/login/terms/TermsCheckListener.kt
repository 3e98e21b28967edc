/*
 * Forwards a compound button's checked state to the consent view's setConsent; every kind value
 * makes the same call.
 */
package app.login.terms

import android.widget.CompoundButton
import com.app.tgtg.activities.login.terms.TermsConsentView

class TermsCheckListener(
    val view: TermsConsentView,
    val kind: Int) : CompoundButton.OnCheckedChangeListener
{

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean)
    {
        when ( kind )
        {
            0 -> view.setConsent(checked)
            else -> view.setConsent(checked)
        }
    }
}
