/*
 * Shows the legal menu, where onCreate gives each row a click handler. Terms, delivery terms and
 * back go to LegalClickListener kinds 0 to 2. The data request, privacy policy, licences and
 * tracking consent go to LegalNavigationHandler kinds 0 to 3. Account deletion starts
 * PrivacyActionActivity directly. privacyActionLauncher is registered when the activity is
 * constructed, because result launchers must exist before the activity starts, and only result
 * code 1338 leads to a toast.
 */
package com.app.tgtg.activities.tabmepage.legal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.activities.injection.ActivityInjector
import app.listeners.legal.LegalClickListener
import app.listeners.legal.LegalNavigationHandler
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity

/**
 * The legal pages: terms and conditions, delivery terms, privacy policy, a copy of the user's
 * data, the deletion of the account, open-source licences and the tracking consent.
 */
class LegalActivity : ActivityInjector(1) {

    companion object {
        const val DEFAULT_INT = 0
    }

    val viewModel: LegalViewModel by viewModels()

    /** The data request (PrivacyActionActivity answers 1338 when it was sent). */
    val privacyActionLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1338) {
                // Any other result code, including a cancelled screen, shows nothing.
                Toast.makeText(this, R.string.privacy_request_data_sent, Toast.LENGTH_LONG).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.legal_activity)
        findViewById<View>(R.id.itemTerms).setOnClickListener(LegalClickListener(this, 0))
        findViewById<View>(R.id.itemDeliveryTerms).setOnClickListener(LegalClickListener(this, 1))
        findViewById<View>(R.id.btnBack).setOnClickListener(LegalClickListener(this, 2))
        findViewById<View>(R.id.itemRequestData).setOnClickListener { LegalNavigationHandler(this, 0).invoke(it) }
        // Deletion does not go through privacyActionLauncher, so no result from it reaches this
        // activity.
        findViewById<View>(R.id.itemDeleteAccount).setOnClickListener { openAccountDeletion() }
        findViewById<View>(R.id.itemPrivacyPolicy).setOnClickListener { LegalNavigationHandler(this, 1).invoke(it) }
        findViewById<View>(R.id.itemLicenses).setOnClickListener { LegalNavigationHandler(this, 2).invoke(it) }
        findViewById<View>(R.id.itemTrackingConsent).setOnClickListener { LegalNavigationHandler(this, 3).invoke(it) }
        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(29, this))
    }

    /** The account deletion, asked for and confirmed on the privacy action screen. */
    private fun openAccountDeletion() {
        // The transition is set right after startActivity so that the privacy screen slides in
        // from the right.
        startActivity(Intent(this, PrivacyActionActivity::class.java).putExtra("ACTION", "DELETE_ACCOUNT"))
        overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}
