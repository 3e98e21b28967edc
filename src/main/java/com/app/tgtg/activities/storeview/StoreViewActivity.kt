/*
 * Shows one store's page. onCreate inflates the binding, installs the back callback and the back
 * button, starts a coroutine that observes the store state, and subscribes to the view model's
 * store info, status and favourite. It then marks the screen as loading, shows a loading
 * controller and asks the view model to load the store. Each store info that arrives goes through
 * showStore. showStore decides whether a description section exists, then hands the store to
 * StoreViewCallback kind 2.
 */
package com.app.tgtg.activities.storeview

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.activity.LambdaOnBackPressedCallback
import app.actions.StoreDescriptionView
import app.actions.StoreInfoView
import app.common.LoadingController
import app.databinding.StoreViewBinding
import app.obnedor.injection.ActivityInjector
import app.storeview.adapter.ObserveStoreStateContinuation
import app.storeview.adapter.StoreViewAdapter
import app.storeview.adapter.StoreViewCallback
import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.coroutines.launch

/**
 * A store's page (extras "store_id" or "store", "from_deeplink", "displayType", "fillerType"): its
 * header, then address, its other bags, description and contact details as sections of one list.
 */
class StoreViewActivity : ActivityInjector(24) {

    private val viewModel: StoreViewModel by viewModels()

    lateinit var binding: StoreViewBinding
    var adapter: StoreViewAdapter? = null
    var modules = ArrayList<StoreInfoView>()
    var descriptionView: StoreDescriptionView? = null
    var loadingController: LoadingController? = null
    var isLoading = false
    /**
     * Kept from onCreate because showStore runs later, from the observer, and passes this bundle
     * to each StoreDescriptionView it makes.
     */
    private var savedState: Bundle? = null

    /** The window insets the toolbar and the list keep clear of. */
    val mainState get() = stateFlow

    fun viewModel(): StoreViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState
        binding = StoreViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(22, this))
        binding.ibBack.setOnClickListener { StoreViewCallback(this, 0).invoke(it) }
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the observation
        // needs no manual stop.
        lifecycleScope.launch { ObserveStoreStateContinuation(this@StoreViewActivity).invoke(this) }

        viewModel.storeInfo.observe(this) { store -> showStore(store) }
        viewModel.status.observe(this) { StoreViewCallback(this, 3).invoke(it) }
        viewModel.favorite.observe(this) { StoreViewCallback(this, 4).invoke(it) }

        isLoading = true
        // post defers show to the root's message queue, so it runs after onCreate has set the
        // content view rather than during it.
        loadingController = LoadingController(this).also { controller -> binding.root.post { controller.show(binding.root) } }
        viewModel.loadStore()
    }

    private fun showStore(store: StoreInformation?) {
        // The description is a section only when the store has one.
        descriptionView = if (store?.description.isNullOrBlank()) null else StoreDescriptionView(this, savedState)
        StoreViewCallback(this, 2).invoke(store)
    }
}
