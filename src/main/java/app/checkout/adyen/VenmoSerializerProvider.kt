@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.adyen

import kotlinx.serialization.internal.ObjectSerializer

// Builds the serializer for the Venmo object on demand.
object VenmoSerializerProvider : () -> Any {
    /**
     * Decoding always yields this same Venmo instance; the empty array means no class annotations.
     */
    override fun invoke(): Any = ObjectSerializer(
        "com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Braintree.Venmo",
        Venmo,
        arrayOf()
    )
}
