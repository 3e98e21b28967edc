// Stand-in for the closed IxbeNia captcha SDK (not served by the registry): the app's listener
// to the SDK. Only what the app calls.
package co.ixbenia.sdk

interface IxbeNiaSDKListener {
    /** The SDK could not do its work; [code] names why (504: no application context). */
    fun onError(code: Int, message: String)
}
