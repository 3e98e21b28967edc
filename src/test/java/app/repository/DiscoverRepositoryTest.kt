package app.repository

import app.consent.state.AppSettings
import app.consent.state.AuthDataRepository
import app.di.ApplicationComponent
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.startMainApplication
import filters.DiscoverFilter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * The discover page's buckets: DiscoverRepository as the started app's component builds it
 * (SwitchingProvider id 35), for a signed-in user, around the place the user selected.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DiscoverRepositoryTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theBucketsShowWhatIsAvailableAroundTheSelectedPlace() = runBlocking {
        val component = startMainApplication(backend).generatedComponent() as ApplicationComponent
        val auth = component.authRepositoryProvider.get() as AuthRepository
        backend.addUser("dee@example.com")
        val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = "dee@example.com")).getOrThrow().pollingId
        auth.authByPin(AuthByRequestPinRequest(email = "dee@example.com", pollingId = pollingId, pin = backend.lastPin("dee@example.com")))
        val tokens = component.tokenManagerProvider.get() as AuthDataRepository
        repeat(100) { if (!tokens.isLoggedIn) Thread.sleep(20) }
        assertTrue(tokens.isLoggedIn)
        (component.userRepositoryProvider.get() as UserRepository).fetchUserData().getOrThrow()
        // Soho, within one kilometre, as the location picker saves a selected place.
        AppSettings.setLocation("Selected location")
        AppSettings.saveCurrentLocation(51.5136, -0.1365)
        AppSettings.setRadius(1.0)

        val discover = component.itemRepositoryProvider.get() as DiscoverRepository
        val (buckets, error) = discover.fetchBuckets(false, false, false, false, object : DiscoverFilter {}, null)

        assertNull(error)
        assertEquals("ITEMS_AVAILABLE", buckets!!.itemAvailabilityStatus)
        // The bakery's bag is on offer nearby; the sushi bar nearby is sold out, the café is further.
        val available = buckets.items.filterIsInstance<DiscoverBucket>().single { it.displayType == "RECOMMENDATIONS" }
        assertEquals(listOf("Bread & pastries"), available.items!!.map { it.information.name })
    }
}
