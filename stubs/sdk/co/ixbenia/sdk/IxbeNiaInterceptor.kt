// Stand-in for the closed IxbeNia captcha SDK (not served by the registry): only what the app
// calls. The real interceptor turns a bot-protection challenge into a captcha screen; the
// back-end stand-in never challenges, so every call passes through unchanged.
package co.ixbenia.sdk

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class IxbeNiaInterceptor(val context: Context, val sdk: IxbeNiaSDK) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
