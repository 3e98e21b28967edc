package com.app.tgtg.activities.tabdiscover.browsebuckets

import android.os.Bundle
import androidx.activity.LambdaOnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.LoadingController
import app.databinding.BrowseBucketBinding
import app.discover2.BaseItemView
import app.discover2.StoreAdapter
import app.discover2.StoreView
import app.obnedor.injection.ActivityInjector
import app.ui.ImageLoader
import app.ui3.ItemView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemType
import com.braintreepayments.api.q_2
import com.google.android.gms.internal.measurement.ViewExtensions
import discover.browse.BrowseBucketFavoriteRef
import discover.browse.BrowseBucketLambda
import discover.browse.ObserveInsetsCoroutine
import kotlinx.coroutines.launch

/**
 * One discover bucket in full ("see all" on a discover row, or a discover/bucket deep link): the
 * bucket named by the "FILLER_TYPE" extra, under the "TITLE" extra.
 */
class BrowseBucketActivity : ActivityInjector(25) {

    lateinit var imageLoader: ImageLoader

    lateinit var binding: BrowseBucketBinding

    private val viewModel: BrowseBucketViewModel by viewModels()

    fun viewModel(): BrowseBucketViewModel = viewModel

    /** Shown while the bucket loads; made on first use. */
    var loadingOverlay: LoadingController? = null

    var bucket: DiscoverBucket? = null

    var displayType: String? = null

    private val adapter = StoreAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrowseBucketBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.text = intent.getStringExtra("TITLE")
        displayType = intent.getStringExtra("DISPLAY_TYPE")
        binding.backButton.setOnClickListener { BrowseBucketLambda(this, 5).invoke(it) }
        onBackPressedDispatcher.addCallback(this, LambdaOnBackPressedCallback(23, this))

        // A bag's heart goes to changeFavorite; a tapped bag opens its item page.
        adapter.onFavoriteClick = Consumer { BrowseBucketFavoriteRef(this).invoke(it as Item) }
        adapter.onItemClick = Consumer { openItem(it as BaseItemView) }
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch(block = ObserveInsetsCoroutine(this))

        val model = viewModel
        model.bucketLiveData.observe(this) { BrowseBucketLambda(this, 1).invoke(it) }
        model.loading.observe(this) { BrowseBucketLambda(this, 2).invoke(it) }
        ViewExtensions.observe(model.favoriteChanged, this, BrowseBucketLambda(this, 4))
        model.loadBucket()
    }

    /** Lays the bucket's items out for its display type: store rows in a list, bags three across. */
    fun applyDisplayType() {
        val current = bucket ?: return
        binding.recyclerView.layoutManager =
            if (displayType == "SUPERMARKET" || displayType == "STORES") LinearLayoutManager(this) else GridLayoutManager(this, 3)
        adapter.update(displayType ?: "", current.fillerType ?: "", current.items)
    }

    /** The tapped bag's item page, opened as a Discover bucket row opens it (DiscoverSubItemLambda 0). */
    fun openItem(view: BaseItemView) {
        val item = view.item
        if ((view is StoreView || view is ItemView) && item is BasicItem) {
            val openedFrom = if (item.itemType == ItemType.MANUFACTURER) "MANUFACTURER" else "DISCOVER"
            q_2.H(this, item.information.itemId, null, openedFrom, adapter.displayType, false, false, false, "Screen_Discover", adapter.fillerType, null)
        }
    }

    fun changeFavorite(item: Item) {
        viewModel.changeFavorite(item)
    }
}
