/*
 * Base for Bluetooth info sources. It looks up the Bluetooth adapter once, when the object is
 * built, and offers permission checks that subclasses can run before they read adapter data.
 */
package app.bluetooth

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.os.Build
import atd.info.InfoSource
import i0.b1_2

internal abstract class BluetoothInfoSource(
    private val application: Application
) : InfoSource() {

    /**
     * Null when the service lookup does not return a BluetoothManager, so every user must handle a
     * missing adapter.
     */
    val bluetoothAdapter: BluetoothAdapter? = application.getSystemService("bluetooth")
        .let { it as? BluetoothManager }
        ?.adapter

    /**
     * API 31 and above check BLUETOOTH_CONNECT and older levels check BLUETOOTH; either check
     * passes only when the call returns 0.
     */
    fun hasConnectPermission() =
        (
            if (Build.VERSION.SDK_INT >= 31)
                b1_2.D(application, "android.permission.BLUETOOTH_CONNECT")
            else
                b1_2.D(application, "android.permission.BLUETOOTH")
        ) == 0

    fun hasLocalMacPermission() =
        b1_2.D(application, "android.permission.LOCAL_MAC_ADDRESS") == 0
}
