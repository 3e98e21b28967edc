/*
 * Runs MainActivity under Robolectric against a BackendStandIn that each test instance starts in
 * its field initializer and stops after the test. Most tests sign a user in, select Soho, open the
 * main screen, act on the bottom bar or a view, and wait with idleUntil before asserting. The
 * update test instead reaches the screen through the launcher's intent. It also swaps the
 * activity's lazily built update manager for Play's FakeAppUpdateManager before the lifecycle
 * runs, so that step must come before setup.
 */
package com.app.tgtg.activities.main

import app.ui.Destination
import com.app.tgtg.shownTab
import com.app.tgtg.signedInApp
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import android.content.Intent
import android.view.View
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.startedActivity
import kotlinx.coroutines.runBlocking
import app.activities.base.BaseActivity
import com.app.tgtg.SignedInApp
import com.app.tgtg.launcherActivity
import com.app.tgtg.startedIntent
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import app.discover.DiscoverFragment
import app.favorites.FavoritesFragment
import com.app.tgtg.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * Tab navigation and the discover feed on screen, through the program's start (search and the
 * filter sheet: app/browse/BrowseTabTest).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTabsTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own started back
     * end, paired with stop below.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /**
     * Signing in and choosing the place come first, so both are in place when setup() takes the
     * activity through its creation steps; the destination travels in the DESTINATION extra and
     * defaults to Discover.
     */
    private fun mainActivity(destination: Destination = Destination.DISCOVER): MainActivity {
        signedInApp(backend)
        selectSoho()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("DESTINATION", destination)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun theBottomBarSwitchesTabs() {
        val activity = mainActivity()
        assertTrue(activity.navigator.currentFragment() is DiscoverFragment)
        // Setting selectedItemId acts as a tap on the favourites item.
        activity.binding!!.bottomNavigationBar.selectedItemId = R.id.item_favourites
        // The new user has no favourites, so the tab shows its empty-state block, whose button the
        // next steps read.
        val empty = activity.shownTab<FavoritesFragment>(Destination.FAVORITES).binding!!.emptyFavoritesBinding
        idleUntil("the empty favourites") { empty.actionButton.isShown }
        assertTrue(empty.actionButton.text.toString() == "Discover stores")
        // Back from the favourites tab must return to Discover, which the shownTab call below
        // checks.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.shownTab<DiscoverFragment>(Destination.DISCOVER)
    }

    @Test
    fun discoverShowsTheBucketsAroundThePlace() {
        val discover = mainActivity().navigator.currentFragment() as DiscoverFragment
        // The adapter's rows fill after the load, so the test waits first and the assertion then
        // restates the condition.
        idleUntil { discover.discoverAdapter.rows.isNotEmpty() }
        assertTrue(discover.discoverAdapter.rows.isNotEmpty())
    }

    /** A user with coupons to share sees the invite card over the favourites; its tap opens the invitation. */
    @Test
    fun theFavouritesReferralCardOpensInviteFriends() {
        val app = SignedInApp(backend, "fay@example.com")
        // The bag and the favourite are set up before launch, so the tab's first load already
        // finds them; getOrThrow fails the test if the API call fails.
        app.collectABag()
        runBlocking { app.api.setFavorite(backend.itemId("Bread & pastries"), SetFavoriteRequest(true)).getOrThrow() }
        selectSoho()
        val main = app.launch() as MainActivity
        // performClick on the item's view goes through the bar's own click handling, unlike
        // setting selectedItemId in the first test.
        main.binding!!.bottomNavigationBar.findViewById<View>(R.id.item_favourites).performClick()
        val card = main.shownTab<FavoritesFragment>(Destination.FAVORITES).binding!!.userReferralCardView
        idleUntil("the referral card") { card.isShown }
        card.performClick()
        startedActivity<InviteFriendsActivity>(main, InviteFriendsActivity::class.java.name)
    }

    /**
     * Opened from the launcher, the main screen looks for a flexible update and offers it (Play's
     * own fake update manager stands in for the Play Store).
     */
    @Test
    fun theMainScreenFromTheLauncherOffersAFlexibleUpdate() {
        val app = SignedInApp(backend).app
        // The intent is the one the launcher activity started for MainActivity, so the screen sees
        // a start from the launcher.
        val intent = startedIntent(launcherActivity(app), MainActivity::class.java.name)
        // The fake reports an update with version code 2 that allows a flexible install.
        val play = FakeAppUpdateManager(app).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent)
        // Kotlin keeps a by-lazy property named manager in a field named manager$delegate.
        // Replacing that field with lazyOf(play) before setup means the lifecycle reads the fake
        // instead of building a real manager; after setup, the real one could already be in use.
        BaseActivity::class.java.getDeclaredField("manager\$delegate").apply { isAccessible = true }.set(main.get(), lazyOf(play))
        main.setup()
        // The fake's confirmation-dialog flag turns true once the activity starts the flexible
        // update flow.
        idleUntil("the update offer") { play.isConfirmationDialogVisible }
    }
}
