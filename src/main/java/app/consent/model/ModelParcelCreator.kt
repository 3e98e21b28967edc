package app.consent.model

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem
import com.braintreepayments.api.ErrorWithResponse
import com.braintreepayments.api.h0_2
import com.braintreepayments.api.i0_2
import com.braintreepayments.api.k_2
import com.braintreepayments.api.l0_2
import com.braintreepayments.api.r0_2
import com.braintreepayments.api.u0_2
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
import app.feedback.reasons.FeedbackReason
import feedback.FeedbackStatus
import app.feedback.reasons.ItemCategory
import feedback.ReasonRatings
import feedback.ReasonType
import payments.CardNonceData
import payments.GooglePayData
import payments.LocalPaymentData
import payments.PayPalAccountData
import payments.ThreeDSecureData
import payments.VenmoAccountData
import app.ui.PopupConfigurationPayload
import app.ui.PopupType

/** One creator shared by several parcelable types; [kind] selects the type. */
class ModelParcelCreator(
    val kind: Int
) : Parcelable.Creator<Any> {
    /**
     * Each branch must read fields in exactly the order the matching writeToParcel writes them; a
     * single extra or missing read shifts every later field.
     */
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            0 -> {
                // Kind 0 expects a non-null category, then two ints, then a count followed by that
                // many nested descriptions.
                val category = parcel.readString()!!
                val title = parcel.readInt()
                val header = parcel.readInt()
                val count = parcel.readInt()
                // A count of 0 gives an empty list; a negative count makes the ArrayList
                // constructor throw.
                val descriptions = ArrayList<ConsentDescription>(count)
                repeat(count) { descriptions.add(ConsentDescription.CREATOR.createFromParcel(parcel)) }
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
                // In kind 3, each nullable field is preceded by an int flag where 0 means null; a
                // non-zero flag is followed by the value or by a count and its items.
                val bodyWithLink =
                    if (parcel.readInt() == 0) null else ConsentStorageBodyWithLink.CREATOR.createFromParcel(parcel)
                val providers =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        val list = ArrayList<Int>(count)
                        repeat(count) { list.add(parcel.readInt()) }
                        list
                    }
                val services =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        val list = ArrayList<ConsentServiceDescription>(count)
                        repeat(count) { list.add(ConsentServiceDescription.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                val storage =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        val list = ArrayList<ConsentStorageDescription>(count)
                        repeat(count) { list.add(ConsentStorageDescription.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                ConsentDescription(category, bodyWithLink, providers, services, storage)
            }
            4 -> {
                val first = parcel.readInt()
                val second = parcel.readInt()
                val text = parcel.readString()
                val third = parcel.readInt()
                val fourth = parcel.readInt()
                // The last value is present only when its flag int is non-zero; otherwise nothing
                // more is read.
                val optional = if (parcel.readInt() != 0) parcel.readInt() else null
                ConsentServiceDescription(first, second, text, third, fourth, optional)
            }
            5 -> {
                val userLocation = parcel.readString()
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
                // The singleton states still write one int, which has to be consumed here so that
                // the parcel position stays aligned.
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
            // Unavailable reads only a nullable string and no leading marker int.
            12 -> {
                Unavailable(
                    parcel.readString(),
                )
            }
            13 -> {
                val count = parcel.readInt()
                val roundValues = ArrayList<Float>(count)
                repeat(count) { roundValues.add(parcel.readFloat()) }
                // Any non-zero int counts as true.
                val hasRating = parcel.readInt() != 0
                ReasonRatings(roundValues, hasRating)
            }
            14 -> {
                // The id is read first even though the constructor takes the reason string first;
                // the read order follows the write order, not the parameter order.
                val reasonId = parcel.readInt()
                val reason = parcel.readString()!!
                val reasonType = parcel.readString()
                val subReason = parcel.readString()!!
                val subLabel = parcel.readString()!!
                val changesItem = parcel.readString()
                FeedbackReason(reason, reasonId, reasonType, subReason, subLabel, changesItem)
            }
            15 -> {
                val hasFeedback = parcel.readInt() != 0
                val reasonCount = parcel.readInt()
                val reasonTypes = ArrayList<ReasonType>(reasonCount)
                // valueOf throws IllegalArgumentException on a name the enum does not have, so
                // renaming an enum constant breaks data that was already parcelled.
                repeat(reasonCount) { reasonTypes.add(ReasonType.valueOf(parcel.readString()!!)) }
                // The ratings are embedded inline, in ReasonRatings' own layout: a count, the
                // floats, then a flag.
                val ratings = ReasonRatings.CREATOR.createFromParcel(parcel)
                val categoryCount = parcel.readInt()
                val categories = ArrayList<ItemCategory>(categoryCount)
                repeat(categoryCount) { categories.add(ItemCategory.valueOf(parcel.readString()!!)) }
                val dietCount = parcel.readInt()
                val diets = ArrayList<DietCategory>(dietCount)
                repeat(dietCount) { diets.add(DietCategory.valueOf(parcel.readString()!!)) }
                val tripmode = parcel.readString()!!
                val currentFeedbackStatus = FeedbackStatus.valueOf(parcel.readString()!!)
                val tripmodePossible = parcel.readInt() != 0
                ConsentState(
                    hasFeedback,
                    reasonTypes,
                    ratings,
                    categories,
                    diets,
                    tripmode,
                    currentFeedbackStatus,
                    tripmodePossible,
                )
            }
            16 -> {
                val count = parcel.readInt()
                val orderedPopups = ArrayList<PopupType>(count)
                repeat(count) { orderedPopups.add(PopupType.valueOf(parcel.readString()!!)) }
                PopupConfigurationPayload(orderedPopups)
            }
            17 -> {
                // These types read their own fields from the parcel through their constructors.
                k_2(parcel)
            }
            18 -> {
                ErrorWithResponse(parcel)
            }
            19 -> {
                h0_2(parcel)
            }
            20 -> {
                i0_2(parcel)
            }
            21 -> {
                l0_2(parcel)
            }
            22 -> {
                r0_2(parcel)
            }
            23 -> {
                u0_2(parcel)
            }
            24 -> {
                CardNonceData(parcel)
            }
            25 -> {
                PayPalAccountData(parcel)
            }
            26 -> {
                VenmoAccountData(parcel)
            }
            27 -> {
                ThreeDSecureData(parcel)
            }
            28 -> {
                // Only the first seven fields travel in the parcel; the last three are always
                // rebuilt as null, null and false.
                LocalPaymentData(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    null,
                    null,
                    false,
                )
            }
            else -> {
                // Every kind not listed, including negative numbers, falls through to
                // GooglePayData.
                GooglePayData(parcel)
            }
        }

    /**
     * The array's element type must match the kind, or storing into it throws ArrayStoreException;
     * the cast only widens the static type.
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
                arrayOfNulls<ReasonRatings>(size)
            }
            14 -> {
                arrayOfNulls<FeedbackReason>(size)
            }
            15 -> {
                arrayOfNulls<ConsentState>(size)
            }
            16 -> {
                arrayOfNulls<PopupConfigurationPayload>(size)
            }
            17 -> {
                arrayOfNulls<k_2>(size)
            }
            18 -> {
                arrayOfNulls<ErrorWithResponse>(size)
            }
            19 -> {
                arrayOfNulls<h0_2>(size)
            }
            20 -> {
                arrayOfNulls<i0_2>(size)
            }
            21 -> {
                arrayOfNulls<l0_2>(size)
            }
            22 -> {
                arrayOfNulls<r0_2>(size)
            }
            23 -> {
                arrayOfNulls<u0_2>(size)
            }
            24 -> {
                arrayOfNulls<CardNonceData>(size)
            }
            25 -> {
                arrayOfNulls<PayPalAccountData>(size)
            }
            26 -> {
                arrayOfNulls<VenmoAccountData>(size)
            }
            27 -> {
                arrayOfNulls<ThreeDSecureData>(size)
            }
            28 -> {
                arrayOfNulls<LocalPaymentData>(size)
            }
            else -> {
                arrayOfNulls<GooglePayData>(size)
            }
        } as Array<Any?>
}
