// Stand-in for Adyen Checkout 4's googlepay module (not served by the registry): only what the app
// calls. The settings of a Google Pay payment (merchant, amount, card networks).
package com.adyen.checkout.googlepay;

public class GooglePayConfiguration {
}
