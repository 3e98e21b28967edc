/*
 * Picks a converter for a Retrofit response body: the first constructor finds the next one past
 * OptionalConverterFactory, and the second takes one it is given.
 */
package app.net.convert

import app.http.retrofit.OptionalConverterFactory
import okhttp3.ResponseBody as ApiResponse
import java.lang.reflect.Type
import java.util.Optional
import retrofit2.Converter as ValueConverter
import retrofit2.Retrofit as RestClient

// Type 0 maps an empty body to null; type 1 wraps the converted value in an Optional.
class OptionalAdapter : ValueConverter<ApiResponse, Any?> {

    constructor(
        returnType: Type,
        retrofit: RestClient,
        annotations: Array<Annotation>
    ) {
        // Passing the factory as skip-past makes Retrofit return the next matching converter, so
        // this factory is not picked again.
        this.delegate = retrofit.nextResponseBodyConverter<Any?>(OptionalConverterFactory.INSTANCE, returnType, annotations)
        this.numericType = 0
    }

    override fun convert(value: ApiResponse): Any? = when (this.numericType) {
        // contentLength() is -1 when unknown, so such bodies still reach the delegate.
        0 -> if (value.contentLength() != 0L) this.delegate.convert(value) else null
        else -> Optional.ofNullable(this.delegate.convert(value))
    }

    constructor(typeConverter: ValueConverter<ApiResponse, Any?>) {
        this.delegate = typeConverter
        this.numericType = 1
    }

    private val delegate: ValueConverter<ApiResponse, Any?>
    private val numericType: Int
}
