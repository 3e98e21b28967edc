package app.feedback.reasons

import android.os.Parcelable
import androidx.annotation.StringRes
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.ItemInformation
import filtering.CollectionDay
import filtering.CollectionTime
import kotlinx.parcelize.Parcelize

/**
 * The filters of the discover and browse lists (app.consent.state.ConsentValueHolder holds the
 * current ones; a MainActivity start can carry one as "FILTER"): whether sold-out bags are left
 * out, the collection days, food types and diets asked for, and the search text with whether
 * it is still to be searched, the hours of collection, and the order the browse list is sorted
 * by. An empty filter asks for nothing.
 */
@Parcelize
data class ConsentState(
    var hideSoldOut: Boolean = false,
    var collectionDays: ArrayList<CollectionDay> = ArrayList(),
    var foodTypes: ArrayList<ItemCategory> = ArrayList(),
    var dietaryPrefs: ArrayList<DietCategory> = ArrayList(),
    var searchText: String = "",
    var shouldSearch: Boolean = false,
    var collectionTime: CollectionTime = CollectionTime(),
    var sortByType: SortByType = SortByType.RELEVANCE
) : Parcelable {
    fun hasSearch(): Boolean = searchText.isNotEmpty()

    fun hasActiveFilters(): Boolean =
        hideSoldOut || collectionDays.isNotEmpty() || foodTypes.isNotEmpty() || dietaryPrefs.isNotEmpty()

    /** The search bar's "sold out" chip shows while sold-out bags are left out. */
    fun isSoldOutVisible(): Boolean = hideSoldOut
}

/** The orders the browse list can be sorted by, with their labels. */
enum class SortByType(@StringRes val stringRes: Int) {
    RELEVANCE(R.string.browse_sort_relevance),
    DISTANCE(R.string.browse_sort_distance),
    PRICE(R.string.browse_sort_price),
    RATING(R.string.browse_sort_rating)
}

/** The kinds of food a list filter can ask for. */
enum class ItemCategory {
    MEAL, BAKED_GOODS, GROCERIES, OTHER
}

/** The diets a list filter can ask for: the ones items are tagged with. */
typealias DietCategory = ItemInformation.DietCategory
