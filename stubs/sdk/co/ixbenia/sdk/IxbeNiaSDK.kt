// Stand-in for the closed IxbeNia captcha SDK (not served by the registry): only what the app
// calls. The real SDK watches the app's HTTP traffic for bot-protection challenges.
package co.ixbenia.sdk

import android.app.Application

/**
 * One SDK client per application, set up with the client key and SDK version the app passes.
 */
class IxbeNiaSDK private constructor(
    val application: Application,
    val clientKey: String,
    val version: String
) {

    companion object {
        @JvmStatic
        fun with(application: Application, clientKey: String, version: String): IxbeNiaSDK =
            IxbeNiaSDK(application, clientKey, version)
    }
}
