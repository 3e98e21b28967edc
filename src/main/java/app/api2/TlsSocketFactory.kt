/*
 * Wraps another SSLSocketFactory so every socket it creates is limited to the protocols in
 * tlsProtocols. Each createSocket overload forwards its arguments to the delegate unchanged and
 * runs the result through enableTls before returning it. Cipher suite queries go straight to the
 * delegate.
 */
package app.api2

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TlsSocketFactory(val delegate: SSLSocketFactory
) : SSLSocketFactory() {

    /**
     * This array replaces the whole enabled-protocol list, so any other version the delegate had
     * enabled is switched off.
     */
    val tlsProtocols = arrayOf("TLSv1.2")

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        // Layers TLS over the already connected socket s, and autoClose decides whether closing
        // the new socket also closes s.
        val socket = delegate.createSocket(s, host, port, autoClose)
        enableTls(socket)
        return socket
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.getDefaultCipherSuites()
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.getSupportedCipherSuites()
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        enableTls(socket)
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
        val socket = delegate.createSocket(host, port, localHost, localPort)
        enableTls(socket)
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        enableTls(socket)
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(
        address: InetAddress, port: Int, localAddress: InetAddress,
        localPort: Int
    ): Socket {
        val socket = delegate.createSocket(address, port, localAddress, localPort)
        enableTls(socket)
        return socket
    }

    fun enableTls(socket: Socket) {
        // Sockets that are not SSLSocket instances come back from the delegate untouched, with no
        // error.
        if (socket is SSLSocket) {
            socket.enabledProtocols = tlsProtocols
        }
    }
}
