/*
 * Turns off visibility checks so that the library-internal ObjectSerializer can be built here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.adyen

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the serializer of the [PaymentProviderAndOperations.Fail.TimeOut] object. */
object TimeOutDescriptorFactory : () -> KSerializer<*> {
    /**
     * Each call builds a new serializer, and decoding with it always yields the same TimeOut
     * instance.
     */
    override operator fun invoke(): KSerializer<*> = ObjectSerializer(
        "com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Fail.TimeOut",
        PaymentProviderAndOperations.Fail.TimeOut,
        emptyArray()
    )
}
