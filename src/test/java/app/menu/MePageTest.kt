package app.menu

import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.openMePage
import com.app.tgtg.startedIntent
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/** The me page (J15), reached from the launcher by its tab: each row opens its screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MePageTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /** The main screen from the launcher, on its me tab. */
    private fun mePage(app: SignedInApp): Pair<MainActivity, MePageFragment> {
        val main = app.launch() as MainActivity
        return main to openMePage(main)
    }

    @Test
    fun eachRowOpensItsScreen() {
        val (main, page) = mePage(SignedInApp(backend))
        val rows = mapOf(
            page.binding.miTelvaRex to MoneySavedActivity::class.java,
            page.binding.miCo2eSaved to Co2eSavedActivity::class.java,
            page.binding.miBagsSaved to OrderListActivity::class.java,
            page.binding.miSettings to SettingsActivity::class.java,
            page.binding.miStoreLogin to StoreLoginActivity::class.java,
            page.binding.helpDesk to HelpCenterActivity::class.java,
            page.binding.miLegal to LegalActivity::class.java,
        )
        for ((row, screen) in rows) {
            row.performClick()
            val intent = startedIntent(main, screen.name)
            assertNotNull("${screen.simpleName} is not declared", main.packageManager.resolveActivity(intent, 0))
        }
    }
}
