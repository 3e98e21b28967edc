/*
 * Builds the shared networking setup: a JSON configuration that decodes BasicItem payloads
 * polymorphically, and an OkHttp client. The client's interceptors add default headers, run the
 * IxbeNiaInterceptor, apply latency and, when a refresh API is supplied, add authorization.
 * Requests pass through the interceptors in the order they were added, and token refresh on an
 * authentication challenge goes through TokenAuthenticator. On devices below API 22 the builder
 * also gets a TLS 1.2 socket factory and connection specs before build(). Any failure in that step
 * is only logged.
 */
package app.network2

import android.app.Application
import android.os.Build
import app.api2.LatencyInterceptor

import co.ixbenia.sdk.IxbeNiaInterceptor
import co.ixbenia.sdk.IxbeNiaSDK

import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ManufacturerItem

import java.security.KeyStore
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

import app.consent.state.AuthDataRepository
import timber.log.Timber
import app.api2.RefreshTokenApi
import app.api2.TlsSocketFactory
import wc.TokenAuthenticator
import yc.AuthInterceptor
import yc.DefaultHeadersInterceptor

class ApiClientFactory {
    /**
     * Maps the three known subclasses of BasicItem. A class discriminator that is missing or
     * matches none of them falls back to ItemSerializerProvider, so such payloads decode as Item.
     */
    val serializersModule = SerializersModule {
        polymorphic(BasicItem::class) {
            subclass(Item::class, Item.serializer())
            subclass(SeltaRiaItem::class, SeltaRiaItem.serializer())
            subclass(ManufacturerItem::class, ManufacturerItem.serializer())
            defaultDeserializer(ItemSerializerProvider)
        }
    }

    /**
     * Built on first use. Unknown JSON fields are skipped, and coerceInputValues turns a null or
     * unknown enum value for a non-nullable property that has a default into that default.
     */
    val json by lazy {
        Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            serializersModule = this@ApiClientFactory.serializersModule
        }
    }

    companion object {
        @JvmStatic
        fun createHttpClient(
            application: Application,
            refreshTokenApi: RefreshTokenApi?,
            authDataRepository: AuthDataRepository
        ): OkHttpClient {
            val client = OkHttpClient.Builder().apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)

                retryOnConnectionFailure(true)
                followRedirects(true)

                // Interceptors run in the order they are added, so default headers are set before
                // the IxbeNia interceptor sees the request.
                addInterceptor(DefaultHeadersInterceptor(authDataRepository))
                addInterceptor(
                    IxbeNiaInterceptor(
                        application,
                        IxbeNiaSDK.with(application, "YOUR_IXBENIA_CLIENT_KEY", "23.10.1")
                    )
                )
                // The debug menu's artificial latency (none unless set there).
                addInterceptor(LatencyInterceptor)
                // Without a refresh API the client adds no auth interceptor and answers no
                // authentication challenge. With one, OkHttp calls TokenAuthenticator on a 401 or
                // 407 response.
                if (refreshTokenApi != null) {
                    addInterceptor(AuthInterceptor(refreshTokenApi, authDataRepository))
                    authenticator(TokenAuthenticator(refreshTokenApi, authDataRepository))
                }
            }

            // Older devices need TLS 1.2 enabled explicitly
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    val factory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm()
                    )
                    // A null KeyStore makes the factory use the platform's default trusted
                    // certificates.
                    factory.init(null as KeyStore?)

                    val trustManagers = factory.trustManagers
                    // OkHttp's sslSocketFactory overload needs one X509TrustManager, so any other
                    // result is rejected here and ends in the catch below.
                    check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                        "Unexpected default trust managers:${Arrays.toString(trustManagers)}"
                    }

                    val trustManager = trustManagers[0] as X509TrustManager
                    val sslContext = SSLContext.getInstance("TLSv1.2")
                    // Null arguments select the default key managers, trust managers and random
                    // source.
                    sslContext.init(null, null, null)

                    client.sslSocketFactory(
                        TlsSocketFactory(sslContext.socketFactory),
                        trustManager
                    )

                    val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .allEnabledCipherSuites()
                        .build()
                    // The list order is the fallback order: the TLS 1.2-only modern spec first,
                    // then COMPATIBLE_TLS, then CLEARTEXT so that plain http URLs still connect.
                    val specs = listOf(cs, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT)

                    client.connectionSpecs(Collections.unmodifiableList(specs))
                } catch (e: Exception) {
                    // The builder keeps whatever was set before the exception, and the client is
                    // still built, without the remaining TLS settings.
                    Timber.tag("OkHttpTLSCompat").e(e, "Error while setting TLS 1.2")
                }
            }
            return client.build()
        }
    }
}
