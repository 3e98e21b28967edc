package com.app.tgtg.activities.badges

import app.repository.LogoutService
import com.app.tgtg.SignedInApp
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/**
 * J35 (badges): the view model built as SwitchingProvider2 builds it (id 2, the badge repository
 * of id 38) loads the user's badges when it is created.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BadgesViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theBadgesOfCollectedBagsLoadWhenTheScreenOpens() {
        val app = SignedInApp(backend, "bea@example.com")
        app.collectABag()
        val model = BadgesViewModel(app.component.profileRepositoryProvider.get() as LogoutService)
        val deadline = System.currentTimeMillis() + 10_000
        while (model.state.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        val badges = model.state.value as UserBadgesResponse
        assertNotNull(badges.latestBadge)
        assertTrue(badges.badgeCollections.isNotEmpty())
    }
}
