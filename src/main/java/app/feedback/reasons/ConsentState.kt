package app.feedback.reasons

import android.os.Parcelable
import com.app.tgtg.model.remote.item.ItemInformation
import filtering.CollectionDay
import filtering.CollectionTime
import kotlinx.parcelize.Parcelize

/**
 * The filters of the discover and browse lists (app.consent.state.ConsentValueHolder holds the
 * current ones; a MainActivity start can carry one as "FILTER"): whether sold-out bags are left
 * out, the collection days, food types and diets asked for, and the search text with whether
 * it is still to be searched, and the hours of collection. An empty filter asks for nothing.
 */
@Parcelize
data class ConsentState(
    var hideSoldOut: Boolean = false,
    var collectionDays: ArrayList<CollectionDay> = ArrayList(),
    var foodTypes: ArrayList<ItemCategory> = ArrayList(),
    var dietaryPrefs: ArrayList<DietCategory> = ArrayList(),
    var searchText: String = "",
    var shouldSearch: Boolean = false,
    var collectionTime: CollectionTime = CollectionTime()
) : Parcelable {
    fun hasSearch(): Boolean = searchText.isNotEmpty()

    fun hasActiveFilters(): Boolean =
        hideSoldOut || collectionDays.isNotEmpty() || foodTypes.isNotEmpty() || dietaryPrefs.isNotEmpty()
}

/** The kinds of food a list filter can ask for. */
enum class ItemCategory {
    MEAL, BAKED_GOODS, GROCERIES, OTHER
}

/** The diets a list filter can ask for: the ones items are tagged with. */
typealias DietCategory = ItemInformation.DietCategory
