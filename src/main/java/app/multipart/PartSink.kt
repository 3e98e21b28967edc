package app.multipart

import app.http.retrofit.SerialDataN0
import body.Part
import support.BucketSelection

/**
 * Adds a raw multipart part to the request's multipart builder.
 */
object PartSink : BucketSelection() {
    /**
     * A null value adds nothing, but a non-null part needs a non-null builder.
     */
    override fun handle(builder: SerialDataN0?, value: Any?) {
        (value as Part?)?.let {
            builder!!.partsBuilder.parts.add(it)
        }
    }

    /**
     * This sink never allocates, and every call throws.
     */
    override fun allocate(type: Class<*>?): Any =
        throw UnsupportedOperationException("Cannot allocate $type")
}
