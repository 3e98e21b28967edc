// Stand-in for the Adyen 3DS2 SDK's hidden-string decoder (obfuscated as `atd.*` in the SDK,
// which the registry doesn't serve). The SDK keeps its strings (tags, permission and service
// names) in an encoded table that ships only inside the SDK; the stand-in has no such table, so
// every lookup fails, naming the key.
package atd.strings

object ContactUsTopicAction {
    @JvmStatic
    fun decode(key: Long): String =
        throw UnsupportedOperationException("Adyen 3DS2 string $key: the SDK's string table is not available")
}
