package app.order

import com.app.tgtg.SignedInApp
import app.demographics.coroutines.UpdateGenderJob
import app.demographics.coroutines.UpdateTwoStringDemographicsJob
import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.user.requests.UserGender
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * J32: the demographics survey's answers update the user on the server, through the update jobs
 * the answer handler launches on DemographicsViewModel (SwitchingProvider2 id 10).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DemographicsJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun answersUpdateTheUsersDemographics() = runBlocking {
        val app = SignedInApp(backend, "dora@example.com")
        val viewModel = DemographicsViewModel(app.users, app.tracking)

        UpdateGenderJob(viewModel, UserGender.FEMALE).invoke(this)
        assertEquals(UserGender.FEMALE, backend.demographics("dora@example.com")!!.gender)

        // Skipping the work postcode sends its clear flag.
        UpdateTwoStringDemographicsJob(viewModel, "W1D 4DL", null).invoke(this)
        val update = backend.demographics("dora@example.com")!!
        assertEquals("W1D 4DL", update.postalCodeHome)
        assertTrue(update.skipPostalCodeWork!!)
    }
}
