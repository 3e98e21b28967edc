/*
 * Lists the user's personal data, one row per field, and opens an editor for the tapped row.
 * dataRows and addressRows pair each row's view id with the type passed to the editor, so a loop
 * over each list wires the clicks. onResume reuses addressRows to fill the address values. Values
 * are read from the user repository in onResume rather than onCreate, so an edit saved in
 * EditDataActivity or EditAddressActivity shows when this screen comes back.
 */
package com.app.tgtg.activities.tabmepage.settings.accountdetails.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.activities.injection.ActivityInjector
import app.privacy.BackPressCallback
import app.ui.editaddress.UserAddressType
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import editdata.EditDataType
import java.util.Locale

/**
 * The user's personal data, one row per field; a row opens its editor (addresses their own
 * screen). The rows are read again whenever the screen comes back.
 */
class ProfileActivity : ActivityInjector(6) {
    val viewModel: ProfileViewModel by viewModels()
    private val backPressedCallback = BackPressCallback(4, this)

    /**
     * A pair added here gets a click handler, but its value is shown only where onResume fills
     * that row by id.
     */
    private val dataRows = listOf(
        R.id.rowName to EditDataType.NAME,
        R.id.rowEmail to EditDataType.EMAIL,
        R.id.rowPhone to EditDataType.PHONE,
        R.id.rowCountry to EditDataType.COUNTRY,
        R.id.rowGender to EditDataType.GENDER,
        R.id.rowDietary to EditDataType.DIETARY,
    )
    /**
     * This list serves both the click wiring in onCreate and the value filling in onResume.
     */
    private val addressRows = listOf(
        R.id.rowHomeAddress to UserAddressType.HOME,
        R.id.rowWorkAddress to UserAddressType.WORK,
        R.id.rowOtherAddress to UserAddressType.OTHER,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile_view)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        findViewById<TextView>(R.id.tvToolbarTitle).setText(R.string.profile_title)
        findViewById<View>(R.id.ibAction).visibility = View.GONE
        findViewById<View>(R.id.ivToolbarBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        for ((row, type) in dataRows) {
            findViewById<View>(row).setOnClickListener {
                open(Intent(this, EditDataActivity::class.java).putExtra("DATA", type))
            }
        }
        for ((row, type) in addressRows) {
            findViewById<View>(row).setOnClickListener {
                open(Intent(this, EditAddressActivity::class.java).putExtra("ADDRESS_TYPE", type))
            }
        }
        setupContentLayout()
    }

    override fun onResume() {
        super.onResume()
        val user = viewModel.repository.getUser()
        value(R.id.rowName, user.name)
        value(R.id.rowEmail, user.email)
        // Code and number are joined with a space, and a blank result becomes null so the row
        // shows the not-set text. Example: code +45 and number 12345678 give "+45 12345678"; two
        // empty strings give " ", which is blank.
        value(R.id.rowPhone, listOfNotNull(user.phoneCountryCode, user.phoneNumber).joinToString(" ").ifBlank { null })
        // An ISO code becomes its country name in the device language; for example "DK" shows as
        // Denmark in English.
        value(R.id.rowCountry, user.countryIso?.let { Locale("", it).displayCountry })
        value(R.id.rowGender, user.gender?.let { getString(it.res) })
        value(R.id.rowDietary, user.dietary?.let { getString(it.res) })
        for ((row, type) in addressRows) {
            // Only the first stored address of each type is shown, and a missing address or a null
            // address1 shows as not set.
            value(row, user.userAddresses?.firstOrNull { it.userAddressType == type }?.address1)
        }
    }

    /**
     * Every row has its own tvRowValue view, so the lookup goes through the row view. A null text
     * falls back to profile_not_set.
     */
    private fun value(row: Int, text: String?) {
        findViewById<View>(row).findViewById<TextView>(R.id.tvRowValue).text = text ?: getString(R.string.profile_not_set)
    }

    /**
     * Every editor opens with the same slide-in animation.
     */
    private fun open(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
    }
}
