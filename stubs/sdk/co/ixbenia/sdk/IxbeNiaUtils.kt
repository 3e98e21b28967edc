// Stand-in for the closed IxbeNia captcha SDK (not served by the registry): its text helpers.
// Only what the app calls.
package co.ixbenia.sdk

object IxbeNiaUtils {
    @JvmStatic
    fun stringOrEmpty(value: String?): String = value ?: ""
}
