// Stand-in for the Adyen 3DS2 SDK's device-data collector base (obfuscated as `atd.*` in the SDK,
// which the registry doesn't serve): the collectors under app/device, app/network and
// app/bluetooth extend it.
package atd.info

/**
 * One device parameter of the 3DS2 device data: [read] gives its value or why it has none.
 */
abstract class InfoSource {
    abstract fun read(): InfoResult
}
