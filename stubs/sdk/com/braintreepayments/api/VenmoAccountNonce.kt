// Stand-in for Braintree's Venmo account nonce (Braintree Android SDK 4, com.braintreepayments.api),
// which the registry doesn't serve: the app only passes it on, so it holds just the nonce string.
package com.braintreepayments.api

/** The one-time token a Venmo app switch gives for paying with the shopper's Venmo account. */
class VenmoAccountNonce(val string: String)
