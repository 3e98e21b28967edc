/*
 * Checks the impact figures end to end for a user with two collected bags. It reads the me page's
 * rows first, then the money saved and CO2e saved screens that clicks on those rows start from the
 * main activity. Each screen fills in asynchronously, so each group of assertions waits with
 * idleUntil on a view condition that holds only once the data is shown. Values are compared as
 * rendered text, so the expected strings depend on the test's locale and currency formatting.
 */
package com.app.tgtg.activities.tabmepage.impact

import android.view.View
import android.widget.TextView
import androidx.biometric.u_2
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.descendants
import com.app.tgtg.idleUntil
import com.app.tgtg.startedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * Impact, from the me page: after two collected bags the page's figures, then the money saved
 * and CO2e saved screens its rows open (the view models' error paths: ImpactViewModelsTest.kt).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImpactScreensTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theImpactOfTwoCollectedBags() {
        val app = SignedInApp(backend, "mo@example.com")
        // Two bags of £3.50 worth £10.50 each: £14.00 saved, 2.7 kg CO2e a bag (5 kg in all).
        app.collectABag(2)
        // openMePage returns the main activity and the shown me page; the later screens are looked
        // for among those main started.
        val (main, page) = app.openMePage()
        // Each figure row holds its number in a TextView with id tvValue, so the comparison is
        // with the text the user sees.
        fun value(row: View) = row.findViewById<TextView>(R.id.tvValue).text.toString()
        // The rows are read only once the bags count reads 2.
        idleUntil("the page's figures") { value(page.binding.miBagsSaved) == "2" }
        assertEquals("£14.00", value(page.binding.miTelvaRex))
        // The test's locale (en-US) shows pounds: 5 kg.
        assertEquals("11 lb CO2e", value(page.binding.miCo2eSaved))

        page.binding.miTelvaRex.performClick()
        val money = startedActivity<MoneySavedActivity>(main, MoneySavedActivity::class.java.name)
        assertEquals("Money saved", money.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // findViewHolderForAdapterPosition returns null until the list has laid out its first row,
        // so it serves as the wait condition.
        idleUntil("the month's card") { money.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val month = money.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Money saved", month.findViewById<TextView>(R.id.tvTelvaRex).text.toString())
        assertEquals("£14.00", month.findViewById<TextView>(R.id.tvTelvaRexAmount).text.toString())
        assertEquals("2", month.findViewById<TextView>(R.id.tvMagicBagsSavedValue).text.toString())
        // The sort header shows the same total as the month's card.
        assertEquals("£14.00", money.binding.sortBinding.amountText.text.toString())

        page.binding.miCo2eSaved.performClick()
        val co2e = startedActivity<Co2eSavedActivity>(main, Co2eSavedActivity::class.java.name)
        assertEquals("CO2e avoided", co2e.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // scrollView becomes VISIBLE once the figures are shown, so its visibility is the wait
        // condition.
        idleUntil("the CO2e figures") { co2e.binding.scrollView.visibility == View.VISIBLE }
        assertEquals("11 lb CO2e", co2e.binding.savedValue.valueText.text.toString())
        // Each tile says what its number counts (5 kg); the electricity value says it itself.
        fun tile(t: u_2) = descendants<TextView>(t.root).joinToString(" ") { it.text }.trim()
        assertEquals("20 kWh of electricity", tile(co2e.binding.electricityTile))
        assertEquals("600 phone charges", tile(co2e.binding.phoneChargesTile))
        assertEquals("25 cups of coffee", tile(co2e.binding.coffeeTile))
        assertEquals("50 min of hot showers", tile(co2e.binding.hotShowerTile))
    }
}
