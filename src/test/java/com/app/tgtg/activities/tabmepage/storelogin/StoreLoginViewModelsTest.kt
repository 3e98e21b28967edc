/*
 * Builds the store login and recommend-store view models by hand from the signed-in app's
 * component and checks their results with awaitValue, with no screen involved. Each test has its
 * own backend, stopped after it.
 */
package com.app.tgtg.activities.tabmepage.storelogin

import app.repository.AppRepository
import app.repository.StartupManager
import app.repository.SupportRepository
import app.support.ContactUsReason
import com.app.tgtg.SignedInApp
import com.app.tgtg.awaitValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * Store login and recommend a store: the view models built as SwitchingProvider2 builds them
 * (ids 50 and 47). The screens wait for the activity and its fragments.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoreLoginViewModelsTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun signUpOffersTheCountriesWithTheUsersOwnSelected() {
        val app = SignedInApp(backend, "sam@example.com")
        // Startup data is synced before the model is built, and the model's countries are read
        // only after that.
        runBlocking { (app.component.coreRepositoryProvider.get() as StartupManager).syncStartup(false) }
        val model = StoreLoginViewModel(
            repository = app.component.appRepositoryProvider.get() as AppRepository,
            tracking = app.tracking,
            repository2 = app.users,
        )
        val countries = awaitValue(model.countries)
        assertTrue(countries.any { it.iso == "DK" })
        // GB, the user's own country, is the preselected one.
        assertEquals("GB", model.selectedCountry!!.iso)
    }

    @Test
    fun aRecommendedStoreReachesSupport() {
        val app = SignedInApp(backend, "kim@example.com")
        val model = RecommendStoreViewModel(
            tracking = app.tracking,
            repository = app.users,
            supportRepository = app.component.messageRepositoryProvider.get() as SupportRepository,
        )
        // The subject is passed first and the store's details second.
        model.sendRecommendation("Store suggestion", "Name = Deli 42, Postal code = W1D 3QR", ContactUsReason.STORE_SUGGESTION)
        assertEquals(true, awaitValue(model.submitted).value)
        // loading must be false once the submission has ended.
        assertEquals(false, model.loading.value!!.value)
        // The acknowledgement mail prefixes the given subject and is filed under the user's
        // address.
        assertTrue(backend.mailSubjects("kim@example.com").contains("We got your message: Store suggestion"))
    }
}
