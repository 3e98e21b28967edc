// Stand-in for Adyen Checkout 4's redirect module (not served by the registry): only what the app
// calls. The real component sends the shopper to the payment provider's page and reads the return
// link. The stand-in's Adyen gives no redirect actions, so none is ever made: no payment is
// completed through a redirect.
package com.adyen.checkout.redirect;

import android.content.Intent;

public final class RedirectComponent {

    private RedirectComponent() {
    }

    /** Reads the provider's return link; there is no redirect under way to finish. */
    public void handleIntent(Intent intent) {
        throw new IllegalStateException("No redirect in progress");
    }
}
