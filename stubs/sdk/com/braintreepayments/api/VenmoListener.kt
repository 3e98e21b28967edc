// Stand-in for Braintree's Venmo result listener (Braintree Android SDK 4, com.braintreepayments.api),
// which the registry doesn't serve: only the two callbacks the manufacturer item page implements.
// No Venmo client exists here, so neither is ever called: no payment is made through Venmo.
package com.braintreepayments.api

/** Hears the outcome of a Venmo app switch: a nonce to pay with, or the failure. */
interface VenmoListener {
    fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce)

    fun onVenmoFailure(error: Exception)
}
