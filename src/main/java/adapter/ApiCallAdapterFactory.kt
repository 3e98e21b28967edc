package adapter

import app.api.ApiException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets ApiService's suspend functions return kotlin.Result: the call never throws, its outcome is
 * the Result. A 2xx answer with a body is a success. Any other answer is a failure: an
 * ApiException when the error body names an error code ({"code", "message", "stack_trace"}, alone
 * or as the first entry of "errors"), else retrofit's HttpException with the status (a 202 without
 * body, for example). A call that gets no answer fails with its IOException.
 */
class ApiCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call, bodyType)
        }
    }

    private class ResultCall(private val delegate: Call<Any>, private val bodyType: Type) : Call<Result<Any>> {

        override fun enqueue(callback: Callback<Result<Any>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    callback.onResponse(this@ResultCall, Response.success(toResult(response)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onResponse(this@ResultCall, Response.success(Result.failure(t)))
                }
            })
        }

        override fun execute(): Response<Result<Any>> = try {
            Response.success(toResult(delegate.execute()))
        } catch (e: IOException) {
            Response.success(Result.failure(e))
        }

        private fun toResult(response: Response<Any>): Result<Any> {
            val body = response.body()
            if (response.isSuccessful) {
                if (body != null) return Result.success(body)
                if (bodyType == Unit::class.java) return Result.success(Unit)
                return Result.failure(HttpException(response))
            }
            return Result.failure(apiException(response.errorBody()) ?: HttpException(response))
        }

        override fun clone(): Call<Result<Any>> = ResultCall(delegate.clone(), bodyType)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {

        private val unbox = Result::class.java.getMethod("unbox-impl")

        /**
         * The service with the Results of its suspend functions in the form Kotlin reads them:
         * Retrofit hands back the boxed Result whether the call suspended or not, but a suspend
         * function that returns without suspending must give the unboxed one.
         */
        inline fun <reified T : Any> unboxed(service: T): T = unboxed(service, T::class.java)

        @JvmStatic
        fun <T : Any> unboxed(service: T, type: Class<T>): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                val value = try {
                    method.invoke(service, *(args ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                if (value is Result<*> && args?.lastOrNull() is Continuation<*>) unbox.invoke(value) else value
            })

        /**
         * The server's error, or null when the body is absent or names no error code.
         */
        @JvmStatic
        fun apiException(errorBody: ResponseBody?): ApiException? {
            val text = errorBody?.string() ?: return null
            val root = try {
                Json.parseToJsonElement(text) as? JsonObject
            } catch (e: IllegalArgumentException) {
                null
            } ?: return null
            val error = (root["errors"] as? JsonArray)?.firstOrNull() as? JsonObject ?: root
            val code = error.string("code") ?: return null
            return ApiException(code, error.string("message"), error.string("stack_trace"))
        }

        private fun JsonObject.string(key: String): String? =
            (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
    }
}
