// Stand-in for Adyen Checkout 4's googlepay module (not served by the registry): only what the app
// calls. The real component asks the Google Pay wallet (play-services-wallet, not served either)
// whether the device can pay and then shows its payment sheet. Without the wallet Google Pay is
// never available here: isAvailable answers false, so no payment is ever made through it.
package com.adyen.checkout.googlepay;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModelStoreOwner;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;

public final class GooglePayComponent {

    public static final Provider PROVIDER = new Provider();

    private GooglePayComponent() {
    }

    /** Starts the wallet's payment sheet; the stand-in has none to show. */
    public void startGooglePayScreen(Activity activity, int requestCode) {
        throw new IllegalStateException("Google Pay is not available");
    }

    public static final class Provider {
        public void isAvailable(Application application, PaymentMethod paymentMethod,
                                GooglePayConfiguration configuration,
                                ComponentAvailableCallback<GooglePayConfiguration> callback) {
            callback.onAvailabilityResult(false, paymentMethod, configuration);
        }

        public GooglePayComponent get(ViewModelStoreOwner owner, PaymentMethod paymentMethod,
                                      GooglePayConfiguration configuration) {
            throw new IllegalStateException("Google Pay is not available");
        }
    }
}
