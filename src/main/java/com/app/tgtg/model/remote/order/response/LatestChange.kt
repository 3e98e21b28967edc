/*
 * Holds the order state a change started from. It is read from the JSON key "from_state" through
 * OrderStateSerializer, and is null when that key is absent. Parceling is written by hand:
 * writeToParcel writes a presence flag and then the enum name, and Creator reads them back in the
 * same order, so the two must change together.
 */
package com.app.tgtg.model.remote.order.response

import android.os.Parcel
import android.os.Parcelable

import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderStateSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LatestChange(
    @SerialName("from_state")
    @Serializable(with = OrderStateSerializer::class)
    var fromState: OrderState? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag stands for null; a 1 flag means the state's name string follows.
        if (fromState == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(fromState!!.name)
        }
    }

    class Creator : Parcelable.Creator<LatestChange> {
        override fun createFromParcel(parcel: Parcel): LatestChange {
            val fromState = if (parcel.readInt() == 0) {
                null
            } else {
                val fromStateName = parcel.readString()
                // valueOf throws if the parceled name matches no OrderState constant.
                OrderState.valueOf(fromStateName!!)
            }
            return LatestChange(fromState)
        }

        override fun newArray(size: Int): Array<LatestChange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestChange> = Creator()
    }
}
