// Stand-in for Braintree's analytics event row (Braintree Android SDK, com.braintreepayments.api),
// which the registry doesn't serve: only the member the app's merged delete adapter
// (app.data.EntityWriteAdapter) binds.
package com.braintreepayments.api

/** One queued analytics event of the payment SDK, by its row id. */
class AnalyticsEvent(@JvmField val id: Long)
