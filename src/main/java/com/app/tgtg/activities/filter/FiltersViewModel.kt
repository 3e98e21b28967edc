package com.app.tgtg.activities.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.consent.state.ConsentValueHolder
import filtering.FiltersState
import holder.ValueHolder
import tracking.EventTrackingManager

/**
 * The filter sheet's state, shared by the main screen's tabs (an activity view model): the sheet
 * publishes each edited filter on the stream of the part it changed (collection days, collection
 * time, food types, diets), and every published filter becomes the lists' filter.
 */
class FiltersViewModel(
    val filtersRepository: ConsentValueHolder,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    val primaryFilterFlow = lazy { MutableLiveData<FiltersState>() }
    val secondaryFilterFlow = lazy { MutableLiveData<FiltersState>() }
    val tertiaryFilterFlow = lazy { MutableLiveData<FiltersState>() }
    val quaternaryFilterFlow = lazy { MutableLiveData<FiltersState>() }

    /** The filters' holder, under the name the search list reads it by. */
    val repository: ConsentValueHolder
        get() = filtersRepository

    /** One event per applied filter; a screen consumes each event once (ValueHolder.dirty). */
    val filters = MutableLiveData<ValueHolder>()

    /** Whether the lists' filter box is shown. */
    val filterVisible = MutableLiveData<Boolean>()

    private val applyFilter = Observer<FiltersState> {
        filtersRepository.update(it)
        filters.value = ValueHolder(Unit)
    }

    /** A reset is published on every stream, so the filter sheet repaints all its buttons. */
    private val publishReset: (FiltersState) -> Unit = { reset ->
        for (flow in listOf(primaryFilterFlow, secondaryFilterFlow, tertiaryFilterFlow, quaternaryFilterFlow)) {
            flow.value.value = reset
        }
    }

    fun updateFilterVisibility(visible: Boolean) {
        filterVisible.value = visible
    }

    init {
        for (flow in listOf(primaryFilterFlow, secondaryFilterFlow, tertiaryFilterFlow, quaternaryFilterFlow)) {
            flow.value.observeForever(applyFilter)
        }
        filtersRepository.resetListeners.add(publishReset)
    }

    /** A new search starts from an empty text; the other filters stay. */
    fun clearSearchText() {
        filtersRepository.current.searchText = ""
        filtersRepository.latest.searchText = ""
    }

    override fun onCleared() {
        for (flow in listOf(primaryFilterFlow, secondaryFilterFlow, tertiaryFilterFlow, quaternaryFilterFlow)) {
            flow.value.removeObserver(applyFilter)
        }
        filtersRepository.resetListeners.remove(publishReset)
    }
}
