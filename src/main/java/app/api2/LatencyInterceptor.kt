package app.api2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The debug menu's artificial network latency: every request waits [latencyMillis] before it is
 * sent (0, the default, sends at once).
 */
object LatencyInterceptor : Interceptor {
    @Volatile
    var latencyMillis = 0L

    override fun intercept(chain: Interceptor.Chain): Response {
        val delay = latencyMillis
        if (delay > 0) Thread.sleep(delay)
        return chain.proceed(chain.request())
    }
}
