/*
 * Shows the user's CO2e figures. onCreate inflates the layout, wires the back and info buttons and
 * subscribes to the view model's three LiveData streams; only after that does it start the fetch.
 * The data, the loading flag and the error each go to Co2eDataHandler with their own kind (0, 1,
 * 2), and the data and error are unwrapped by EventObserver first. showError is a static helper
 * that swaps the figures for the error view.
 */
package com.app.tgtg.activities.tabmepage.impact.co2esaved

import android.os.Bundle
import android.view.View
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import app.common.LoadingController
import app.databinding.Co2eSavedBinding
import app.obnedor.injection.ActivityInjector
import co2e.Co2eClickListener
import co2e.Co2eDataHandler
import co2e.Co2eNavigator
import errors.ErrorState
import holder.EventObserver

/**
 * CO2e saved: the CO2e the user's collected bags saved and what it equals in electricity, phone
 * charges, cups of coffee and hot showers.
 */
class Co2eSavedActivity : ActivityInjector(28) {
    lateinit var binding: Co2eSavedBinding
    val viewModel: Co2eSavedViewModel by viewModels()
    // Created on first use (Co2eNavigator kind 1).
    private val progressOverlayLazy = lazy(Co2eNavigator(this, 1))
    /**
     * Every read casts the lazy value, and the first read creates the overlay.
     */
    val progressOverlay: LoadingController
        get() = progressOverlayLazy.value as LoadingController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Co2eSavedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener(Co2eClickListener(this, 0))
        binding.infoButton.setOnClickListener(Co2eClickListener(this, 1))

        viewModel.co2eSaved.observe(this, EventObserver { Co2eDataHandler(this, 0).invoke(it) })
        viewModel.isLoading.observe(this) { Co2eDataHandler(this, 1).invoke(it) }
        viewModel.error.observe(this, EventObserver { Co2eDataHandler(this, 2).invoke(it) })
        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(26, this))
        // The fetch starts last, once every observer is in place; the view model sets isLoading to
        // true before it launches the load.
        viewModel.fetchCo2eSaved()
    }

    companion object {
        /** Shows [error] in place of the figures. */
        @JvmStatic
        fun showError(activity: Co2eSavedActivity, error: ErrorState) {
            // The overlay is dismissed first so that it does not stay over the error view; both
            // the scroll content and the header are hidden.
            activity.progressOverlay.dismissLoading()
            activity.binding.scrollView.visibility = View.GONE
            activity.binding.header.root.visibility = View.GONE
            activity.binding.errorView.visibility = View.VISIBLE
            activity.binding.errorView.setErrorState(error)
        }
    }
}
