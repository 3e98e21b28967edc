package com.app.tgtg.activities.main

import com.app.tgtg.signedInApp
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import android.content.Intent
import app.discover.DiscoverFragment
import app.favorites.FavoritesFragment
import app.ui.Destination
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
 * J08 tab navigation and J09 the discover feed on screen, through the program's start (J10
 * search and J11 the filter sheet: app/browse/BrowseTabTest).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTabsTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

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
        activity.binding!!.bottomNavigationBar.selectedItemId = R.id.item_favourites
        idleUntil { activity.supportFragmentManager.findFragmentByTag(Destination.FAVORITES.name) != null }
        assertTrue(activity.navigator.currentFragment() is FavoritesFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.navigator.currentFragment() is DiscoverFragment }
    }

    @Test
    fun discoverShowsTheBucketsAroundThePlace() {
        val discover = mainActivity().navigator.currentFragment() as DiscoverFragment
        idleUntil { discover.discoverAdapter.rows.isNotEmpty() }
        assertTrue(discover.discoverAdapter.rows.isNotEmpty())
    }
}
