// The name the flash sale and manufacturer item screens use for the checkout sheet (app.checkout.EmbeddedCheckoutFragment, its newCheckoutDialog); passes through to it
package analytics

typealias AnalyticsInitializer = app.checkout.EmbeddedCheckoutFragment
