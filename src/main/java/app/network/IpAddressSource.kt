/*
 * Reports one IP address of the device as text. read first requires two permissions, then walks
 * the addresses of every network interface and takes the first IPv4 or IPv6 address that is
 * neither loopback nor link-local. Each outcome maps to a text success, MISSING_PERMISSION or
 * NULL_OR_BLANK.
 */
package app.network

import android.app.Application
import atd.info.InfoResult
import atd.info.InfoSource
import atd.strings.ContactUsTopicAction
import i0.b1_2
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException

internal class IpAddressSource(private val application: Application) : InfoSource() {

    /**
     * A SocketException from enumerating interfaces reaches the caller and is not turned into an
     * error result.
     */
    @Throws(SocketException::class)
    override fun read() =
        if (!hasNetworkPermissions()) {
            InfoResult.Error(InfoResult.Error.Reason.MISSING_PERMISSION)
        } else {
            readIpAddress()?.let {
                InfoResult.Success.Text(it)
            } ?: InfoResult.Error(InfoResult.Error.Reason.NULL_OR_BLANK)
        }

    private fun isInetAddress(address: InetAddress) =
        address is Inet4Address || address is Inet6Address

    private fun isUsableAddress(address: InetAddress) =
        !address.isLoopbackAddress && !address.isLinkLocalAddress

    /**
     * Both checks must return 0. If either fails, read stops before it touches any interface.
     */
    private fun hasNetworkPermissions() =
        b1_2.D(application, ContactUsTopicAction.decode(-913833989246007L)) == 0 &&
            b1_2.D(application, ContactUsTopicAction.decode(-913954248330295L)) == 0

    @Throws(SocketException::class)
    private fun readIpAddress() =
        NetworkInterface.getNetworkInterfaces()
            .asSequence()
            .flatMap { it.inetAddresses.asSequence() }
            .filter { isUsableAddress(it) }
            .find { isInetAddress(it) }
            ?.hostAddress

    companion object {
        @JvmField
        val TAG = ContactUsTopicAction.decode(-914126047022135L)
    }
}
