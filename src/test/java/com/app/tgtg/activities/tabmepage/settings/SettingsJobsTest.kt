/*
 * Exercises the settings view models directly, without their activities. Each test builds a view
 * model by hand from the signed-in app's component providers, casting each provider's result to
 * the type the constructor takes. It then calls the model's methods, or the top-level coroutine
 * functions that drive it, and waits on its LiveData or flows. Results are checked on the model's
 * state and again against the backend through the app's API or users object. One test instead
 * drives NotificationSettingsActivity through its lifecycle to see its banner follow the system
 * setting.
 */
package com.app.tgtg.activities.tabmepage.settings

import com.app.tgtg.idleUntil
import com.app.tgtg.SignedInApp
import com.app.tgtg.startedActivity
import com.app.tgtg.startedIntent
import android.app.NotificationManager
import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.editdata.AddressesSetter
import app.evdebex.FavouriteWidgetRepository
import app.forms.applyVoucherCoroutine
import app.repository.DiscoverRepository
import app.repository.VoucherRepository
import app.settings.SettingsLoadCoroutine
import app.solbenia.fetchSolbeNia
import app.solbenia.removeHiddenStore
import app.solbenia.unlockHiddenStore
import app.ui.FeatureVariantProvider
import app.ui.editaddress.UserAddressType
import api.ApiService
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsViewModel
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailViewModel
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherViewModel
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel
import com.app.tgtg.model.remote.DailyReminder
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.voucher.AddVoucherState
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import emailstatus.EventSource
import emailstatus.ResendType
import holder.ValueHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import payment.fetchPaymentMethods
import payment.fetchVouchers
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager
import voucherdetail.fetchVoucherDetails

/**
 * The settings hub, profile, address, notification settings, payment details, vouchers and hidden
 * stores through their view models, built with the arguments app/di/SwitchingProvider2 passes, from
 * the component the started application built, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsJobsTest {
    /**
     * A new backend is started for each test instance and stopped in stop below.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun logoutEndsTheSessionAndForgetsTheUser() {
        val app = SignedInApp(backend, "ann@example.com")
        // Short alias for the component, whose providers hand out the objects each view model is
        // built from.
        val c = app.component
        val model = SettingsViewModel(app.users, app.auth, c.eventTrackingManagerProvider.get() as EventTrackingManager,
            c.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository)
        // invoke(this) passes runBlocking's scope, so any coroutine started in that scope must
        // finish before runBlocking returns.
        runBlocking { SettingsLoadCoroutine(model).invoke(this) }
        // runCatching turns any exception from isLoggedIn into false, so the wait retries instead
        // of failing. The wait passes only when the user is logged out and progress has ended.
        idleUntil { runCatching { !app.tokens.isLoggedIn }.getOrDefault(false) && model.progress.value == false }
        // A forgotten user has no id left.
        assertNull(app.users.getUser().userId)
    }

    @Test
    fun profileEmailChangeIsRequestedAndPending() {
        val app = SignedInApp(backend, "bea@example.com")
        val model = EditDataViewModel(SavedStateHandle(), app.users, app.component.eventTrackingManagerProvider.get() as EventTrackingManager,
            app.component.appRepositoryProvider.get() as app.repository.AppRepository)
        model.requestEmailChangeCode("bea.new@example.com", ResendType.SAVE_NEW_CHANGE)
        idleUntil { model.emailChangeEvent.value != null }
        assertTrue(model.emailChangeEvent.value!!.success)
        assertTrue(backend.mailSubjects("bea.new@example.com").isNotEmpty())
        // The status is fetched after the request, to see the change recorded as pending on the
        // server.
        model.fetchEmailStatus(EventSource.USER_ACTION)
        idleUntil { model.emailStatusEvent.value != null }
        // VERIFY_EMAIL_CHANGE together with pending_email is the pending state. AccountScreensTest
        // sees EMAIL_VERIFIED once a change is cancelled.
        assertEquals("VERIFY_EMAIL_CHANGE", model.emailStatusEvent.value!!.emailStatusResponse!!.status)
        assertEquals("bea.new@example.com", model.emailStatusEvent.value!!.emailStatusResponse!!.pending_email)
        // An address in use is refused.
        model.requestEmailChangeCode("ann.other@example.com".also { backend.addUser(it) }, ResendType.SAVE_NEW_CHANGE)
        // emailChangeEvent already holds the earlier successful event, so the wait must look for
        // success being false. A check for non-null would pass at once.
        idleUntil { model.emailChangeEvent.value?.success == false }
    }

    @Test
    fun editAddressSavesTheHomeAddress() {
        val app = SignedInApp(backend, "cal@example.com")
        // The ADDRESS_TYPE entry in the saved state selects which kind of address the model works
        // on, HOME here.
        val model = EditDataViewModel(SavedStateHandle(mapOf("ADDRESS_TYPE" to UserAddressType.HOME)), app.users,
            app.component.eventTrackingManagerProvider.get() as EventTrackingManager,
            app.component.appRepositoryProvider.get() as app.repository.AppRepository)
        // A new user has no home address yet.
        assertNull(model.findAddress())
        // The list from before the change is captured first, because it is handed to
        // AddressesSetter along with the model.
        val previous = model.userAddresses
        // The new address is written into the users' update object, which the model's update then
        // sends.
        app.users.getUserUpdate().userAddresses = listOf(UserAddress(address1 = "1 Carnaby Street", city = "London",
            postalCode = "W1F 9PS", country = "GB", userAddressType = UserAddressType.HOME))
        model.updateUser(AddressesSetter(model, previous, 0))
        idleUntil { model.confirmedLiveData.value == true }
        // The user data is fetched again before findAddress, so the address it finds is the one
        // the server stored.
        runBlocking { app.users.fetchUserData().getOrThrow() }
        assertEquals("1 Carnaby Street", model.findAddress()?.address1)
    }

    @Test
    fun notificationSettingsAreLoadedAndSaved() {
        val app = SignedInApp(backend, "dan@example.com")
        val model = NotificationSettingsViewModel(SavedStateHandle(), app.users,
            app.component.eventTrackingManagerProvider.get() as EventTrackingManager, FeatureVariantProvider(app.users))
        model.load()
        // Loading sets saved to true, which the test takes as the sign that the settings have
        // arrived.
        idleUntil { model.saved.value == true }
        val loaded = model.settings!!
        // Flipping supplyAlerts keeps the later comparison meaningful whatever the user's starting
        // value.
        loaded.supplyAlerts = !loaded.supplyAlerts
        // dailyReminder is nullable, so a default DailyReminder is made when there is none before
        // Friday is switched on.
        loaded.dailyReminder = (loaded.dailyReminder ?: DailyReminder()).also { it.friday = true }
        model.newsletter = true
        // saved is reset by hand. It would otherwise still be true from the load, and the wait
        // below would pass before the save had run.
        model.saved.value = false
        model.save()
        idleUntil { model.saved.value == true }
        // A new screen reads back what the server stored.
        val again = NotificationSettingsViewModel(SavedStateHandle(), app.users,
            app.component.eventTrackingManagerProvider.get() as EventTrackingManager, FeatureVariantProvider(app.users))
        again.load()
        idleUntil { again.saved.value == true }
        // Comparing with the flipped value shows the server stored it, not just the first model.
        assertEquals(loaded.supplyAlerts, again.settings!!.supplyAlerts)
        assertTrue(again.settings!!.dailyReminder!!.friday)
        // The newsletter choice is read back from the user data rather than from the notification
        // settings model.
        assertTrue(runBlocking { app.users.fetchUserData().getOrThrow().wantsNewsletter })
    }

    /** Me > Settings > Notifications: notifications switched on in the system's settings take the banner away on return. */
    @Test
    fun theNotificationsBannerGoesOnceTheSystemSettingsSwitchedThemOn() {
        val (main, page) = SignedInApp(backend, "hal@example.com").openMePage()
        // Robolectric's shadow of NotificationManager lets the test decide whether notifications
        // count as enabled.
        val system = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        system.setNotificationsEnabled(false)
        page.binding.miSettings.performClick()
        val settings = startedActivity<SettingsActivity>(main, SettingsActivity::class.java.name)
        settings.binding.miNotificationSettings.performClick()
        // The activity is built with buildActivity from the intent SettingsActivity started,
        // rather than taken with startedActivity. This gives the test a controller to drive the
        // lifecycle by hand.
        val screen = Robolectric.buildActivity(NotificationSettingsActivity::class.java,
            startedIntent(settings, NotificationSettingsActivity::class.java.name)).setup()
        val banner = screen.get().binding.disabledBanner
        idleUntil("the disabled banner") { banner.visibility == View.VISIBLE }
        screen.get().binding.openSystemSettings.performClick()
        // Robolectric records the intent instead of opening the system screen, so the action can
        // be checked.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(screen.get()).nextStartedActivity.action)
        // Pausing and stopping, then restarting and resuming after the setting changes, plays
        // leaving for the system settings and coming back.
        screen.pause().stop()
        system.setNotificationsEnabled(true)
        screen.restart().resume()
        // There is no wait here: the banner must already be gone when resume returns.
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun paymentDetailsListTheMethodsAndActiveVouchers() {
        val app = SignedInApp(backend, "eve@example.com")
        val c = app.component
        val vouchers = c.voucherRepositoryProvider.get() as VoucherRepository
        val model = PaymentDetailViewModel(vouchers, c.apiServiceProvider.get() as ApiService, app_receiptDao(c), app.users)
        // A voucher is added through the repository first, so the methods list gains a voucher
        // entry and the vouchers list holds one item.
        runBlocking { vouchers.addVoucher("WELCOME5").getOrThrow() }
        // The request is given an empty list.
        model.fetchPaymentMethods(PaymentMethodsRequest(arrayListOf()))
        idleUntil { model.paymentMethodsLiveData.value != null }
        assertEquals("SUCCESS", model.paymentMethodsState.value)
        assertTrue(model.paymentMethodsLiveData.value!!.any { it.providerType == "adyenPaymentMethod" })
        // Both an adyenPaymentMethod provider and the voucher must appear among the methods.
        assertTrue(model.paymentMethodsLiveData.value!!.any { it.paymentType == PaymentType.VOUCHER })
        model.fetchVouchers()
        idleUntil { model.vouchersLiveData.value != null }
        assertEquals(1, model.vouchersLiveData.value!!.vouchers!!.size)
    }

    @Test
    fun voucherCodeIsAcceptedOrRejected() {
        val app = SignedInApp(backend, "fay@example.com")
        val c = app.component
        val vouchers = c.voucherRepositoryProvider.get() as VoucherRepository
        val model = AddVoucherViewModel(SavedStateHandle(), vouchers, c.eventTrackingManagerProvider.get() as EventTrackingManager)
        // addVoucherResult holds a ValueHolder. lastAnswer unwraps it and casts to
        // AddVoucherResponse, which throws ClassCastException if the latest result is of another
        // type.
        fun lastAnswer() = (model.addVoucherResult.value.value as ValueHolder).value as AddVoucherResponse

        // No wait follows each call: the result is expected to be set by the time runBlocking
        // returns.
        runBlocking { applyVoucherCoroutine(model, "NOPE") }
        assertEquals(AddVoucherState.NOT_VALID, lastAnswer().state)
        runBlocking { applyVoucherCoroutine(model, "WELCOME5") }
        assertEquals(AddVoucherState.OK, lastAnswer().state)
        assertEquals(1, vouchers.activeVouchersFlow.value.size)
        runBlocking { applyVoucherCoroutine(model, "WELCOME5") }
        // The same code applied a second time is answered ALREADY_USED.
        assertEquals(AddVoucherState.ALREADY_USED, lastAnswer().state)

        // The voucher's detail screen loads it by id.
        val id = vouchers.activeVouchersFlow.value.single().id!!
        val detail = VoucherDetailViewModel(SavedStateHandle(mapOf("voucher_id" to id)), vouchers)
        runBlocking { fetchVoucherDetails(detail, id) }
        // navigationEvents carries a Pair of the voucher id and its VoucherDetails, wrapped in a
        // ValueHolder.
        val loaded = (detail.navigationEvents.value.value as ValueHolder).value as Pair<*, *>
        assertEquals(id, loaded.first)
        assertEquals(1, (loaded.second as VoucherDetails).itemsLeft)
    }

    @Test
    fun hiddenStoreIsUnlockedListedAndRemoved() {
        val app = SignedInApp(backend, "gus@example.com")
        val model = HiddenStoresViewModel(app.component.itemRepositoryProvider.get() as DiscoverRepository, app.users)
        runBlocking { unlockHiddenStore(model, "WRONG") }
        // A wrong code sets unlockResult to false.
        idleUntil { model.unlockResult.value == false }
        runBlocking { unlockHiddenStore(model, "canteen1") }
        idleUntil { model.unlockResult.value == true }
        // storeItems is read straight after runBlocking, with no wait.
        runBlocking { fetchSolbeNia(model) }
        val items = model.storeItems.value!!
        assertTrue(items.isNotEmpty())
        // Every item must belong to the unlocked store, so no other store appears in the list.
        assertTrue(items.all { it.store.storeName == "Staff Canteen" })
        runBlocking { removeHiddenStore(model, items.first()) }
        // Removing by one item must empty the whole list, not just drop that item.
        idleUntil { model.storeItems.value!!.isEmpty() }
        assertFalse(model.storeItems.value!!.isNotEmpty())
    }

    /**
     * Reads the receipt dao through a getter on ApplicationComponent's companion, given the
     * component.
     */
    private fun app_receiptDao(c: app.di.ApplicationComponent) = app.di.ApplicationComponent.getReceiptDao(c)
}
