package com.app.tgtg.tasks

import android.app.Activity
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.consent.state.AppSettings
import app.consent.state.AuthDataRepository
import app.di.ApplicationComponent
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.startMainApplication
import com.app.tgtg.startedActivity
import com.app.tgtg.startedIntent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * The work the app schedules, run by WorkManager's test driver: the e-mail log-in's polling
 * while the code screen waits, and the check of an active order at the end of its window.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackgroundWorkTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /** WorkManager as the tests drive it: work runs only once the test says its conditions are met. */
    private fun testWorkManager(context: Context): WorkManager {
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        return WorkManager.getInstance(context)
    }

    private fun WorkManager.unique(name: String): WorkInfo = getWorkInfosForUniqueWork(name).get().single()

    @Test
    fun theLogInIsPolledUntilTheMailsLinkIsConfirmed() {
        val app = startMainApplication(backend)
        val workManager = testWorkManager(app)
        backend.addUser("ivy@example.com")
        // A returning user: the tracking consent was answered before.
        AppSettings.appsettings.edit().putBoolean("trackingConsentAnswered", true).commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        val login = startedActivity<Activity>(splash, "com.app.tgtg.activities.login.LoginActivity")
        login.findViewById<android.view.View>(R.id.btnEmail).performClick()
        val emailScreen = startedActivity<EmailAccessActivity>(login, EmailAccessActivity::class.java.name)
        emailScreen.binding!!.emailInput.setText("ivy@example.com")
        emailScreen.binding!!.btnContinue.performClick()
        val codeScreen = startedActivity<EmailCodeAccessActivity>(emailScreen, EmailCodeAccessActivity::class.java.name)

        // Waiting for the mail, the log-in is polled once online.
        val polling = workManager.unique("UserPolling2")
        assertEquals(WorkInfo.State.ENQUEUED, polling.state)
        // The link of the mail is opened elsewhere; the next poll logs the user in.
        backend.confirmLoginLink("ivy@example.com")
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(polling.id)
        startedIntent(codeScreen, "com.app.tgtg.activities.main.MainActivity")
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(polling.id).get()!!.state)
        val tokens = (app.generatedComponent() as ApplicationComponent).tokenManagerProvider.get() as AuthDataRepository
        assertTrue(tokens.isLoggedIn)
    }

    @Test
    fun anOrderNotRedeemedInItsWindowIsMarkedUnredeemed() {
        val app = SignedInApp(backend, "ulf@example.com")
        val workManager = testWorkManager(app.app)
        val order = app.paidOrder("Bread & pastries")
        // The start-up sync publishes the active order and schedules its check.
        app.launch()
        val check = workManager.unique(CheckIfUnredeemedJob.workName(order.orderId!!))
        assertEquals(WorkInfo.State.ENQUEUED, check.state)

        WorkManagerTestInitHelper.getTestDriver(app.app)!!.setInitialDelayMet(check.id)
        idleUntil("the check") { workManager.getWorkInfoById(check.id).get()!!.state == WorkInfo.State.SUCCEEDED }
        assertEquals(OrderState.UNREDEEMED, runBlocking { app.orders.localOrders() }.single { it.orderId == order.orderId }.state)
    }
}
