package com.app.tgtg.activities.locationpicker

import android.os.Looper
import com.app.tgtg.selectSoho
import com.app.tgtg.signedInApp
import app.consent.state.AppSettings
import app.consent.state.LocationSettingsHelper
import app.location.loadLocations
import app.location.searchLocations
import app.repository.LocationRepository
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * J07, choosing a location: search a place, see the stores on the map, apply it with a radius;
 * LocationPickerViewModel as SwitchingProvider2 id 28 builds it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LocationPickerViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aSearchedPlaceBecomesWhereTheListsAreCentred() = runBlocking {
        val c = signedInApp(backend, "lou@example.com").also { selectSoho() }
        val locations = c.receiptStoreProvider.get() as LocationSettingsHelper
        val viewModel = LocationPickerViewModel(
            LocationRepository(c.apiServiceProvider.get() as app.api2.TgtgApi),
            c.userRepositoryProvider.get() as repository.UserRepository,
            locations,
            c.eventTrackingManagerProvider.get() as tracking.EventTrackingManager,
        )

        viewModel.searchLocations(LocationRequest(query = "camden"))
        viewModel.loadLocations()
        shadowOf(Looper.getMainLooper()).idle()
        val camden = viewModel.mutableLocation.value!!.locations!!.single()
        assertEquals("Camden Town, London", camden.displayName)
        // The map marks every store; the greengrocer stands in Camden.
        assertTrue(viewModel.mutableResult.value!!.any { it == LatLngInfo(51.5392, -0.1420) })

        viewModel.saveSelectedLocation(camden.mapCenter!!, 2.0)
        assertTrue(LocationPickerViewModel.hasMarkedLocation())
        assertEquals(camden.mapCenter, locations.getLatLngInfo())
        // The label is the address the server names for the marked point.
        repeat(200) { if (AppSettings.getSelectedLocationLabel() == null) Thread.sleep(20) }
        assertEquals("Camden Town, London", AppSettings.getSelectedLocationLabel())
    }
}
