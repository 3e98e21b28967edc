package app.payment

import android.app.Activity
import androidx.fragment.app.Fragment
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.googlepay.GooglePayConfiguration

/**
 * The Google Pay settings of a checkout payment. The SDK stand-in's configuration carries no
 * settings (its Google Pay is never available), so none are put in it.
 */
class GooglePayConfigFactory(private val activity: Activity, private val fragment: Fragment) {
    fun createGooglePayConfiguration(amount: Amount, billingAddressRequired: Boolean): GooglePayConfiguration =
        GooglePayConfiguration()
}
