package com.app.tgtg.activities.tabdiscover.browsebuckets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evdebex.FavouriteWidgetRepository
import app.repository.DiscoverRepository
import app.repository.ImpressionTracker
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.Item
import discover.browse.ChangeFavoriteCoroutine
import discover.browse.LoadBucketCoroutine
import holder.ValueHolder
import kotlinx.coroutines.launch
import tracking.BucketImpression
import tracking.EventTrackingManager

/**
 * One discover bucket in full (BrowseBucketActivity): the bucket named by the start's
 * "FILLER_TYPE" extra, fetched as its first page, and its items' favourite toggles.
 */
class BrowseBucketViewModel(
    val repository: DiscoverRepository,
    private val impressionTracker: ImpressionTracker,
    val analytics: EventTrackingManager,
    savedStateHandle: SavedStateHandle,
    val favoritesRefresher: FavouriteWidgetRepository,
) : ViewModel() {

    val fillerType: String? = savedStateHandle["FILLER_TYPE"]

    /** How many items the bucket's page asks for. */
    val pageSize = 50

    /** The bucket as the server sent it. */
    val bucketLiveData = MutableLiveData<DiscoverBucket>()

    /** True while the bucket is being fetched. */
    val loading = MutableLiveData<Boolean>()

    /** Set once the bucket has arrived. */
    val loaded = MutableLiveData<Boolean>()

    /** The new favourite state of a toggled item, once per toggle. */
    val favoriteChanged = MutableLiveData<ValueHolder>()

    fun loadBucket() {
        loading.value = true
        viewModelScope.launch(block = LoadBucketCoroutine(this))
    }

    fun changeFavorite(item: Item) {
        viewModelScope.launch(block = ChangeFavoriteCoroutine(this, item))
    }

    fun trackImpression(impression: BucketImpression) {
        impressionTracker.trackImpression(impression)
    }
}
