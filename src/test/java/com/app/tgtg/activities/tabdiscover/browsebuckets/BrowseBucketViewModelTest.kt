/*
 * Builds BrowseBucketViewModel straight from the signed-in app component's providers, one view
 * model per filler type, and runs it against a started BackendStandIn. The filler type goes in
 * through a SavedStateHandle under the FILLER_TYPE key. The order of steps matters: the Nearby
 * bucket is loaded first and its one item is favourited. Only after favoriteChanged reports true
 * is a Favorites view model built, so its load sees the change.
 */
package com.app.tgtg.activities.tabdiscover.browsebuckets

import androidx.lifecycle.SavedStateHandle
import app.evdebex.FavouriteWidgetRepository
import app.repository.DiscoverRepository
import app.repository.ImpressionTracker
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.signedInApp
import com.app.tgtg.model.remote.item.response.Item
import holder.ValueHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * One discover bucket in full: BrowseBucketActivity's view model, built from the started
 * app's singletons as SwitchingProvider2 builds it (id 4), for the bucket a "see all" opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrowseBucketViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theBucketShowsItsItemsAndAFavouriteJoinsTheFavouritesBucket() {
        val component = signedInApp(backend)
        selectSoho()
        // Each call makes a new view model over the same component repositories, so a favourite
        // changed through one instance can be seen by the next.
        fun viewModel(fillerType: String) = BrowseBucketViewModel(
            component.itemRepositoryProvider.get() as DiscoverRepository,
            component.sessionRepositoryProvider.get() as ImpressionTracker,
            component.eventTrackingManagerProvider.get() as EventTrackingManager,
            SavedStateHandle(mapOf("FILLER_TYPE" to fillerType)),
            component.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
        )

        val nearby = viewModel("Nearby")
        nearby.loadBucket()
        // loadBucket returns before the data arrives; loading turning false marks the end of the
        // load.
        idleUntil { nearby.loading.value == false }
        // single() fails the test unless the Nearby bucket holds exactly one entry.
        val bag = nearby.bucketLiveData.value!!.items!!.single() as Item
        assertEquals("Bread & pastries", bag.information.name)

        nearby.changeFavorite(bag)
        // favoriteChanged is null until the change completes, so a non-null value is the signal to
        // read it.
        idleUntil { nearby.favoriteChanged.value != null }
        assertEquals(true, nearby.favoriteChanged.value!!.value)

        val favourites = viewModel("Favorites")
        favourites.loadBucket()
        idleUntil { favourites.loading.value == false }
        assertEquals(listOf("Bread & pastries"), favourites.bucketLiveData.value!!.items!!.map { it.information.name })
    }
}
