package app.common

import adapter.ApiCallAdapterFactory
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import androidx.activity.ComponentActivity
import api.ApiService
import app.api2.ApiClientHolder
import app.api2.ProductionCheck
import app.consent.state.AppSettings
import app.network2.ApiClientFactory
import com.app.tgtg.R
import com.app.tgtg.model.remote.Server
import com.facebook.FacebookSdk
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.backend.BackendStandIn

/**
 * The debug server picker (J63): it lists the back end's environments and stores the one the user
 * confirms as the app's server setting, which the API client then uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerPickerTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun confirmingAServerStoresItAsTheServerSetting() {
        val context = RuntimeEnvironment.getApplication()
        AppSettings.appsettings = context.getSharedPreferences("TGTGas.PREF", Context.MODE_PRIVATE)
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        // The environment list has a fixed address; here the stand-in answers for it.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host("localhost").port(backend.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        ApiClientHolder.instance = ApiClientHolder(Retrofit.Builder().baseUrl(Server().getUrl()).client(client)
            .addConverterFactory(ApiClientFactory().json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .build().create(ApiService::class.java).let { ApiCallAdapterFactory.unboxed(it) })
        ApiClientHolder.server = null
        assertTrue(ProductionCheck.isProduction())

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val anchor = View(activity)
        activity.setContentView(anchor)
        val picker = ServerPickerPopup(activity, anchor)
        val deadline = System.currentTimeMillis() + 10_000
        while (picker.servers == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(backend.server()), picker.servers)

        anchor.performClick()
        val content = picker.popupWindow!!.contentView
        val group = content.findViewById<RadioGroup>(R.id.serverRadioGroup)
        assertEquals(1, group.childCount)
        group.check(0)
        content.findViewById<Button>(R.id.confirmButton).performClick()

        assertEquals(backend.server(), Server.fromJson(AppSettings.appsettings.getString("currentServer", null)))
        assertEquals(backend.server(), ApiClientHolder.server)
        assertFalse(ProductionCheck.isProduction())
        assertFalse(picker.popupWindow!!.isShowing)
        assertTrue(activity.isFinishing)
    }
}
