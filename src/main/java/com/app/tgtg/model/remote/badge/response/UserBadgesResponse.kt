/*
 * Holds a user's latest badge and badge groups, decoded from JSON with kotlinx.serialization and
 * also passed between Android components as a Parcelable. fromJson decodes through a lenient
 * shared Json instance, while toJson encodes with the default Json. In the parcel, a presence flag
 * and optional badge come first, then a count and each collection, and createFromParcel reads them
 * back in that same order.
 */
package com.app.tgtg.model.remote.badge.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.badge.Badge
import com.app.tgtg.model.remote.badge.BadgeCollection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class UserBadgesResponse(
    @SerialName("latest_badge") var latestBadge: Badge? = null,
    @SerialName("mobile_user_badge_groups") var badgeCollections: List<BadgeCollection> = mutableListOf()
) : Parcelable {

    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {
        // Ignoring unknown keys lets extra server fields decode without an error; toJson does not
        // use this instance.
        private val json = Json {
            ignoreUnknownKeys = true
        }

        @JvmStatic
        fun fromJson(s: String): UserBadgesResponse {
            return json.decodeFromString(serializer(), s)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBadgesResponse> {
            override fun createFromParcel(parcel: Parcel): UserBadgesResponse {
                // A flag of 0 yields a null badge and skips reading a Badge; the following int is
                // how many BadgeCollection entries are read next.
                return UserBadgesResponse(
                    latestBadge = if (parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(parcel),
                    badgeCollections = mutableListOf<BadgeCollection>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(BadgeCollection.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }
            override fun newArray(size: Int): Array<UserBadgesResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written even when the badge is null, so the reader can tell whether Badge
        // data follows.
        parcel.writeInt(if (latestBadge == null) 0 else 1)
        latestBadge?.writeToParcel(parcel, flags)
        parcel.writeInt(badgeCollections.size)
        badgeCollections.forEach { it.writeToParcel(parcel, flags) }
    }
}
