/*
 * Hosts the donation screen. onCreate inflates the view binding and wires back handling, the two
 * click handlers and a state collector. It then fills in the description from the donation item.
 * The item either arrives whole as a parcelable extra and is stored on the view model, or it is
 * fetched by id, and the description is set when loadedDonation emits.
 */
package com.app.tgtg.activities.donations

import android.os.Bundle
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.databinding.DonationBinding
import app.obnedor.injection.ActivityInjector
import app.ui.donation.DonationClickHandler
import app.ui.donation.DonationStateCollector
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.internal.measurement.setSafeClickListener
import kotlinx.coroutines.launch

/**
 * Donating a meal to a charity (the discover donation card): the donation item, passed as
 * "donation" or, when an interrupted donation payment is resumed, fetched by "itemId"; the donate
 * button opens the checkout sheet.
 */
class DonationActivity : ActivityInjector(4) {

    val viewModel: DonationViewModel by viewModels()
    lateinit var binding: DonationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DonationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupContentLayout()

        // Back presses go to LambdaOnBackPressedCallback kind 6, which is tied to this activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(6, this))
        binding.ibBackContainer.setSafeClickListener(DonationClickHandler(this, 0))
        binding.btnPositive.setSafeClickListener(DonationClickHandler(this, 1))
        // Collecting in lifecycleScope ends the collection when the activity is destroyed.
        lifecycleScope.launch { DonationStateCollector(this@DonationActivity).collectState() }

        val donation = IntentCompat.getParcelableExtra(intent, "donation", Item::class.java)
        if (donation != null) {
            viewModel.donation = donation
            binding.content.description.text = donation.information.description
        } else {
            // Observing with this activity as owner delivers the loaded item only while the
            // activity is started.
            viewModel.loadedDonation.observe(this) { binding.content.description.text = it.information.description }
            // If there is neither a "donation" nor an "itemId" extra, nothing is loaded and the
            // description keeps its layout text.
            intent.getStringExtra("itemId")?.let { viewModel.loadDonation(it) }
        }
    }
}
