/*
 * Stand-in for the back end's environment list host: the debug server picker reads the list from
 * a fixed https address (api/ApiService.kt getEnvironmentList). The run points that host at this
 * machine through two settings of the JVM, which the build passes to the tests and the start:
 * a hosts file (-Djdk.net.hosts.file), which the JVM reads at each name lookup, and a trust store
 * (-Djavax.net.ssl.trustStore and -Password), which the app's HTTP client trusts. Started with the
 * back-end stand-in when the run has them, this serves the stand-in's routes over HTTPS on port 443
 * of a loopback address of its own, writes that address for the host into the hosts file, and
 * keeps its key and self-signed certificate (made once, with Bouncy Castle) in the trust store.
 */
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Date
import java.util.Random
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.security.auth.x500.X500Principal
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.x509.X509V3CertificateGenerator

/** The host of the environment list, as the app's code names it. */
internal const val ENVIRONMENT_HOST = "meta.backend.example"

private const val KEY_ALIAS = "stand-in"
private const val DAY = 24 * HOUR

internal class EnvironmentHost private constructor(private val server: HttpsServer) {
    fun stop() = server.stop(0)

    companion object {
        /**
         * Serves [handler] for [ENVIRONMENT_HOST] when the run points host names and trust here;
         * null when it doesn't, or when port 443 can't be had.
         */
        fun start(handler: (HttpExchange) -> Unit): EnvironmentHost? {
            val hosts = System.getProperty("jdk.net.hosts.file") ?: return null
            val trustStore = System.getProperty("javax.net.ssl.trustStore") ?: return null
            val password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray()
            val keys = keyStore(File(trustStore), password)
            val random = Random()
            val address = InetAddress.getByAddress(byteArrayOf(127, (1 + random.nextInt(250)).toByte(), random.nextInt(250).toByte(), (1 + random.nextInt(250)).toByte()))
            val server = try {
                HttpsServer.create(InetSocketAddress(address, 443), 0)
            } catch (e: IOException) {
                System.err.println("Environment list stand-in not started: $e")
                return null
            }
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers
            server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
            server.createContext("/") { exchange -> handler(exchange) }
            server.start()
            File(hosts).writeText("127.0.0.1 localhost\n${address.hostAddress} $ENVIRONMENT_HOST\n")
            return EnvironmentHost(server)
        }

        /** The stand-in's key and certificate: those in [file], else new ones saved there. */
        private fun keyStore(file: File, password: CharArray): KeyStore {
            val store = KeyStore.getInstance("PKCS12")
            if (file.isFile) {
                file.inputStream().use { store.load(it, password) }
                if (store.isKeyEntry(KEY_ALIAS)) return store
            }
            store.load(null, null)
            val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
            val name = X500Principal("CN=$ENVIRONMENT_HOST")
            val certificate = X509V3CertificateGenerator().run {
                setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()))
                setIssuerDN(name)
                setSubjectDN(name)
                setNotBefore(Date(System.currentTimeMillis() - DAY))
                setNotAfter(Date(System.currentTimeMillis() + 3650 * DAY))
                setPublicKey(pair.public)
                setSignatureAlgorithm("SHA256withRSA")
                addExtension(Extension.subjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.dNSName, ENVIRONMENT_HOST)))
                generate(pair.private)
            }
            store.setKeyEntry(KEY_ALIAS, pair.private, password, arrayOf(certificate))
            file.parentFile?.mkdirs()
            file.outputStream().use { store.store(it, password) }
            return store
        }
    }
}
