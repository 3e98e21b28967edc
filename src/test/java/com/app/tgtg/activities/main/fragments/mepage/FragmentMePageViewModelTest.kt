package com.app.tgtg.activities.main.fragments.mepage

import app.evdebex.FavouriteWidgetRepository
import app.ui.FeatureFlag
import app.ui.FeatureVariantProvider
import com.app.tgtg.SignedInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * J15 (me page): the view model built as SwitchingProvider2 builds it (id 21); the page's impact
 * figures come from the user's me page. The page itself waits for the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FragmentMePageViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theMePageShowsTheBagsTheUserSaved() = runBlocking {
        val app = SignedInApp(backend, "may@example.com")
        app.collectABag(2)
        val model = FragmentMePageViewModel(
            repository = app.users,
            tracking = app.tracking,
            favouriteWidgetRepository = app.component.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository,
            featureVariantProvider = FeatureVariantProvider(app.users),
        )
        val impact = model.userRepository.fetchMePage().getOrThrow().userImpactResponse
        model.mutableImpactData.postValue(impact)
        assertEquals(2, impact.magicBagCount)
        assertEquals("may@example.com", model.userRepository.getUser().email)
        // No badge experiment for this user: the badges prompt stays hidden.
        assertNull(model.featureVariantProvider.findVariant(FeatureFlag.APP_CE_APP_BADGES))
    }
}
