package app.http.retrofit

import okhttp3.MultipartBody

/**
 * Retrofit's request builder, as far as the tree's parameter handlers fill it: the parts of a
 * multipart request body (app/multipart/PartSink.kt adds raw parts).
 */
class SerialDataN0 {
    @JvmField
    val partsBuilder = MultipartParts()

    /** The parts in the order they were added; [build] makes the form body of them. */
    class MultipartParts {
        val parts = mutableListOf<MultipartBody.Part>()

        fun build(): MultipartBody =
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .apply { parts.forEach { addPart(it) } }
                .build()
    }
}
