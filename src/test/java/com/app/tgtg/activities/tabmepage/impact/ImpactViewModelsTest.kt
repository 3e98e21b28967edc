/*
 * Builds Co2eSavedViewModel and MoneySavedViewModel straight from the signed-in app's repository
 * and tracking, and reads their LiveData with awaitValue. The CO2e test builds one model before
 * any bag is collected, to get the empty-state error. It then builds a second model after two
 * bags, to get figures. The money test reads one month's entry, then stops the backend and checks
 * that a new model reports a network or generic error.
 */
package com.app.tgtg.activities.tabmepage.impact

import app.feedback.reasons.NetworkError
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedViewModel
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedViewModel
import com.app.tgtg.awaitValue
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import com.app.tgtg.model.remote.user.response.TelvaRexResponse
import errors.ActionableError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * CO2e saved and money saved: the impact view models built as SwitchingProvider2
 * builds them (ids 8 and 32), against the stand-in. The screens wait for the activity injector.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImpactViewModelsTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun co2eSavedShowsTheFiguresOfCollectedBagsAndAnEmptyStateBefore() {
        val app = SignedInApp(backend, "ida@example.com")
        val empty = Co2eSavedViewModel(repository = app.users, tracking = app.tracking)
        empty.fetchCo2eSaved()
        // Nothing collected yet: the empty state with an action, not figures of zero.
        val emptyState = awaitValue(empty.error).value
        assertTrue("$emptyState", emptyState is ActionableError)
        // isLoading is cleared on the error path too; the !! fails the test if it was never set.
        assertFalse(empty.isLoading.value!!)

        app.collectABag(2)
        // A new model is built rather than fetching again on the first, so its LiveData holds no
        // earlier error.
        val model = Co2eSavedViewModel(repository = app.users, tracking = app.tracking)
        model.fetchCo2eSaved()
        val saved = awaitValue(model.co2eSaved).value as Co2eSavedResponse
        // Only a positive value is asserted, not an exact amount.
        assertTrue(saved.co2eSavedValue > 0)
        assertFalse(model.isLoading.value!!)
    }

    @Test
    fun moneySavedListsTheMonthAndItsTotal() {
        val app = SignedInApp(backend, "max@example.com")
        app.collectABag()
        val model = MoneySavedViewModel(repository = app.users, tracking = app.tracking)
        model.fetchTelvaRex()
        val response = awaitValue(model.telvaRex).value as TelvaRexResponse
        // One collected bag gives one month entry with a count of 1, and with a single month the
        // total equals that month's amount.
        assertEquals(1, response.telvaRexList.size)
        assertEquals(1, response.telvaRexList[0].magicBagCount)
        assertEquals(response.telvaRexList[0].telvaRex, response.telvaRexTotal)
        assertFalse(model.loading.value!!)

        // The server gone: a network error for the screen's error view.
        backend.stop()
        val offline = MoneySavedViewModel(repository = app.users, tracking = app.tracking)
        offline.fetchTelvaRex()
        // Either error is accepted: NetworkError is compared by identity, GenericError by type.
        assertTrue(awaitValue(offline.error).value.let { it === NetworkError || it is app.feedback.reasons.GenericError })
    }
}
