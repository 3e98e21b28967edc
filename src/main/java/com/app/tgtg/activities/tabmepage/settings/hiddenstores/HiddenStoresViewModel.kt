package com.app.tgtg.activities.tabmepage.settings.hiddenstores

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DiscoverRepository
import app.repository.UserRepository
import app.solbenia.fetchSolbeNia
import com.app.tgtg.model.remote.item.response.Item
import event.EventLiveData
import kotlinx.coroutines.launch

/**
 * The stores the user unlocked with a code (hidden stores): their items, unlocking another one and
 * removing one again. The requests go through the discover repository, whose list cache an unlock
 * makes stale.
 */
class HiddenStoresViewModel(
    discoverRepository: DiscoverRepository,
    repository: UserRepository,
) : ViewModel() {
    val apiService = discoverRepository
    val userRepository = repository

    /** The items of the unlocked stores, one per store. */
    val storeItems = MutableLiveData<List<Item>>()

    /** 0 shows the list, 1 edits it (delete buttons), 2 is the empty screen. */
    val state = MutableLiveData<Int>()

    /** True when a code unlocked a store (or had unlocked it already), false when it was refused. */
    val unlockResult = EventLiveData<Boolean>()

    /** Screens to open, as launch requests. */
    val navigation = EventLiveData<Any>()

    /** Fetches the list again. */
    fun reload() {
        viewModelScope.launch { fetchSolbeNia(this@HiddenStoresViewModel) }
    }
}
