// Stand-in for the Adyen 3DS2 SDK's device-parameter result (obfuscated as `atd.*` in the SDK,
// which the registry doesn't serve): what the collectors under app/device, app/network and
// app/bluetooth return.
package atd.info

sealed class InfoResult {
    sealed class Success : InfoResult() {
        data class Text(val value: String) : Success()
        data class TextList(val values: List<String>) : Success()
        data class Decimal(val value: Double) : Success()
    }

    /** No value, with the reason the 3DS2 device data reports for it. */
    data class Error(val reason: Reason) : InfoResult() {
        enum class Reason { MISSING_PERMISSION, NULL_OR_BLANK, UNSUPPORTED_OR_DEPRECATED }
    }
}
