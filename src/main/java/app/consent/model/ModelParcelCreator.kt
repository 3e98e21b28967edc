/*
 * Rebuilds consent, widget-state, filter, feedback and popup model objects from a Parcel, with the
 * int kind given at construction choosing both the layout read and the array type made by
 * newArray. A nested value is read by building a new creator with the nested kind and calling it
 * on the same parcel, so the read continues at the current parcel position.
 * TrackingConsentCategory writes the kind 0 layout and points its CREATOR here. Reading must match
 * writing field for field, because a Parcel carries no tags and one extra or missing read shifts
 * every later value.
 */
package app.consent.model

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem
import app.evdebex.Available
import app.evdebex.Failure
import app.evdebex.Loading
import app.evdebex.MyStoreUser
import app.evdebex.NoFavourites
import app.evdebex.NoInternet
import app.evdebex.NoUser
import app.evdebex.Unavailable
import app.feedback.reasons.ConsentState
import app.feedback.reasons.DietCategory
import feedback.FeedbackReason
import app.feedback.reasons.SortByType
import app.feedback.reasons.ItemCategory
import filtering.CollectionTime
import filtering.CollectionDay
import app.ui.PopupConfigurationPayload
import app.ui.PopupType

/**
 * One creator shared by several parcelable types; [kind] selects the type. Kinds 0 to 16 are the
 * app's (16, the last, also takes any other kind); 17 to 29 were Braintree's parcelables
 * (`com.braintreepayments.api` and its payment method data: card, PayPal, Venmo, 3-D Secure,
 * local payment, Google Pay) merged into this class, which the library keeps.
 */
class ModelParcelCreator(
    val kind: Int
) : Parcelable.Creator<Any> {
    /**
     * Fields are read strictly in sequence from the current position. The `!!` reads throw
     * NullPointerException if a null string sits there, and the valueOf reads throw
     * IllegalArgumentException on an unknown enum name.
     */
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            0 -> {
                val category = parcel.readString()!!
                val title = parcel.readInt()
                val header = parcel.readInt()
                // The descriptions are a count followed by that many kind 3 records. A negative
                // count makes the ArrayList constructor throw.
                val count = parcel.readInt()
                val descriptions = ArrayList<ConsentDescription>(count)
                // Each element is a full kind 3 layout, nested lists included. For count 2, two
                // whole ConsentDescription records are read back to back.
                repeat(count) { descriptions.add(ModelParcelCreator(3).createFromParcel(parcel) as ConsentDescription) }
                TrackingConsentCategory(category, title, header, descriptions)
            }
            1 -> {
                val rawBody = parcel.readInt()
                val textRes = parcel.readInt()
                val rawLinkText = parcel.readInt()
                ConsentStorageBodyWithLink(rawBody, textRes, rawLinkText)
            }
            2 -> {
                val title = parcel.readInt()
                val body = parcel.readInt()
                ConsentStorageDescription(title, body)
            }
            3 -> {
                val category = parcel.readInt()
                // Each nullable field here starts with a presence int. A value of 0 means null and
                // nothing more is read for that field; any other value means the data follows.
                val bodyWithLink =
                    if (parcel.readInt() == 0) null else ModelParcelCreator(1).createFromParcel(parcel) as ConsentStorageBodyWithLink
                // A present list is a count followed by that many ints. For example, flag 1, count
                // 2, then 7 and 9 give [7, 9].
                val providers =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        val list = ArrayList<Int>(count)
                        repeat(count) { list.add(parcel.readInt()) }
                        list
                    }
                // This uses the same flag-then-count layout, with each element a kind 4 record.
                val services =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        val list = ArrayList<ConsentServiceDescription>(count)
                        repeat(count) { list.add(ModelParcelCreator(4).createFromParcel(parcel) as ConsentServiceDescription) }
                        list
                    }
                // This uses the same layout again, with each element a two-int kind 2 record.
                val storage =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        val list = ArrayList<ConsentStorageDescription>(count)
                        repeat(count) { list.add(ModelParcelCreator(2).createFromParcel(parcel) as ConsentStorageDescription) }
                        list
                    }
                ConsentDescription(category, bodyWithLink, providers, services, storage)
            }
            4 -> {
                val first = parcel.readInt()
                val second = parcel.readInt()
                // The text is read without `!!`, so a null string stays null here.
                val text = parcel.readString()
                val third = parcel.readInt()
                val fourth = parcel.readInt()
                // The last field has its own presence flag. A nonzero flag is followed by the
                // value; a zero flag yields null and no value is read.
                val optional = if (parcel.readInt() != 0) parcel.readInt() else null
                ConsentServiceDescription(first, second, text, third, fourth, optional)
            }
            5 -> {
                val userLocation = parcel.readString()
                // Elements are read by FavouriteWidgetItem's own creator, so that creator's layout
                // decides how far each element moves the parcel position.
                val favouriteList =
                    if (parcel.readInt() != 0) {
                        val count = parcel.readInt()
                        val list = ArrayList<FavouriteWidgetItem>(count)
                        repeat(count) { list.add(FavouriteWidgetItem.CREATOR.createFromParcel(parcel)) }
                        list
                    } else {
                        null
                    }
                Available(userLocation, favouriteList)
            }
            6 -> {
                // Kinds 6 to 11 return fixed objects. Their one int is read and discarded so that
                // the parcel position moves past it.
                parcel.readInt()
                Failure
            }
            7 -> {
                parcel.readInt()
                Loading
            }
            8 -> {
                parcel.readInt()
                MyStoreUser
            }
            9 -> {
                parcel.readInt()
                NoFavourites
            }
            10 -> {
                parcel.readInt()
                NoInternet
            }
            11 -> {
                parcel.readInt()
                NoUser
            }
            12 -> {
                // The single string may be null.
                Unavailable(
                    parcel.readString(),
                )
            }
            13 -> {
                // The values come as a count and then that many floats. For example, count 2
                // followed by 0.25f and 0.75f gives [0.25, 0.75].
                val count = parcel.readInt()
                val roundValues = ArrayList<Float>(count)
                repeat(count) { roundValues.add(parcel.readFloat()) }
                // The flag after the values is one CollectionTime does not keep.
                parcel.readInt()
                CollectionTime(roundValues)
            }
            14 -> {
                // The id is read before the reason string, even though the constructor takes the
                // reason first. This read order is the parcel layout and must not be changed to
                // match the constructor.
                val reasonId = parcel.readInt()
                val reason = parcel.readString()!!
                val reasonType = parcel.readString()
                val subReason = parcel.readString()!!
                val subLabel = parcel.readString()!!
                val changesItem = parcel.readString()
                FeedbackReason(reason, reasonId, reasonType, subReason, subLabel, changesItem)
            }
            15 -> {
                // Any nonzero int counts as true.
                val hasFeedback = parcel.readInt() != 0
                val reasonCount = parcel.readInt()
                val reasonTypes = ArrayList<CollectionDay>(reasonCount)
                // Days are stored by enum name, so renaming a CollectionDay constant breaks
                // parcels that hold the old name.
                repeat(reasonCount) { reasonTypes.add(CollectionDay.valueOf(parcel.readString()!!)) }
                // The collection time is embedded inline, in kind 13's own layout: a count, the
                // floats, then a flag.
                val ratings = ModelParcelCreator(13).createFromParcel(parcel) as CollectionTime
                // Categories and diets each use their own count, followed by that many enum names.
                val categoryCount = parcel.readInt()
                val categories = ArrayList<ItemCategory>(categoryCount)
                repeat(categoryCount) { categories.add(ItemCategory.valueOf(parcel.readString()!!)) }
                val dietCount = parcel.readInt()
                val diets = ArrayList<DietCategory>(dietCount)
                repeat(dietCount) { diets.add(DietCategory.valueOf(parcel.readString()!!)) }
                val tripmode = parcel.readString()!!
                // The sort type is not nullable, so a missing name fails at the `!!`.
                val currentFeedbackStatus = SortByType.valueOf(parcel.readString()!!)
                val tripmodePossible = parcel.readInt() != 0
                ConsentState(
                    hideSoldOut = hasFeedback,
                    collectionDays = reasonTypes,
                    collectionTime = ratings,
                    foodTypes = categories,
                    dietaryPrefs = diets,
                    searchText = tripmode,
                    sortByType = currentFeedbackStatus,
                    shouldSearch = tripmodePossible,
                )
            }
            else -> {
                // The popups keep the order they were read in, so the first name read becomes the
                // first entry.
                val count = parcel.readInt()
                val orderedPopups = ArrayList<PopupType>(count)
                repeat(count) { orderedPopups.add(PopupType.valueOf(parcel.readString()!!)) }
                PopupConfigurationPayload(orderedPopups)
            }
        }

    /**
     * The typed array gives Parcel's array reads the element type of this kind. The cast is
     * unchecked: the runtime array keeps its specific element type, so storing an object of
     * another type in it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (kind) {
            0 -> {
                arrayOfNulls<TrackingConsentCategory>(size)
            }
            1 -> {
                arrayOfNulls<ConsentStorageBodyWithLink>(size)
            }
            2 -> {
                arrayOfNulls<ConsentStorageDescription>(size)
            }
            3 -> {
                arrayOfNulls<ConsentDescription>(size)
            }
            4 -> {
                arrayOfNulls<ConsentServiceDescription>(size)
            }
            5 -> {
                arrayOfNulls<Available>(size)
            }
            6 -> {
                arrayOfNulls<Failure>(size)
            }
            7 -> {
                arrayOfNulls<Loading>(size)
            }
            8 -> {
                arrayOfNulls<MyStoreUser>(size)
            }
            9 -> {
                arrayOfNulls<NoFavourites>(size)
            }
            10 -> {
                arrayOfNulls<NoInternet>(size)
            }
            11 -> {
                arrayOfNulls<NoUser>(size)
            }
            12 -> {
                arrayOfNulls<Unavailable>(size)
            }
            13 -> {
                arrayOfNulls<CollectionTime>(size)
            }
            14 -> {
                arrayOfNulls<FeedbackReason>(size)
            }
            15 -> {
                arrayOfNulls<ConsentState>(size)
            }
            else -> {
                // The fallback matches createFromParcel, so every kind pairs with the type its
                // reader builds.
                arrayOfNulls<PopupConfigurationPayload>(size)
            }
        } as Array<Any?>
}
