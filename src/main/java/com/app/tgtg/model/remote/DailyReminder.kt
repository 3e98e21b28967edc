/*
 * Holds one on/off flag per weekday and carries it either as JSON through kotlinx.serialization or
 * between Android components as a Parcel. Parcel writing and reading both follow the fixed
 * Monday-to-Sunday order, one int per day.
 */
package com.app.tgtg.model.remote

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

// Every day must be present in the JSON, even though the constructor has defaults.
@Serializable
data class DailyReminder(
    @Required var monday: Boolean = false,
    @Required var tuesday: Boolean = false,
    @Required var wednesday: Boolean = false,
    @Required var thursday: Boolean = false,
    @Required var friday: Boolean = false,
    @Required var saturday: Boolean = false,
    @Required var sunday: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(if (monday) 1 else 0)
            writeInt(if (tuesday) 1 else 0)
            writeInt(if (wednesday) 1 else 0)
            writeInt(if (thursday) 1 else 0)
            writeInt(if (friday) 1 else 0)
            writeInt(if (saturday) 1 else 0)
            writeInt(if (sunday) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<DailyReminder> {
        /**
         * The arguments are positional, so this order must match writeToParcel exactly, or the
         * days are swapped.
         */
        override fun createFromParcel(parcel: Parcel): DailyReminder {
            return DailyReminder(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<DailyReminder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyReminder> = Creator()

        @JvmStatic
        fun fromJson(s: String): DailyReminder =
            Json.decodeFromString(serializer(), s)
    }

    fun toJson() =  Json.encodeToString(serializer(), this)
}
