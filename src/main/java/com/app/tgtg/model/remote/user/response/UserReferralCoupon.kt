/*
 * Carries one referral coupon code and its optional state, read from JSON through
 * kotlinx.serialization and passed between Android components as a Parcelable. The parcel holds
 * the code string, an int flag, and the state's enum name only when a state exists. Creator must
 * read these in exactly the order writeToParcel writes them.
 */
package com.app.tgtg.model.remote.user.response

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserReferralCoupon(
    @SerialName("coupon_code") var couponCode: String,
    @SerialName("user_referral_coupon_state") val state: CouponCodeState? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponCode)
        // The flag (0 for no state, 1 otherwise) tells the reader whether a state name follows in
        // the parcel.
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(state.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserReferralCoupon> = Creator()
    }

    class Creator : Parcelable.Creator<UserReferralCoupon> {
        override fun createFromParcel(parcel: Parcel): UserReferralCoupon {
            return UserReferralCoupon(
                parcel.readString()!!,
                parcel.readInt().let {
                    // The state is rebuilt from its constant name, so valueOf throws if the parcel
                    // holds a name CouponCodeState does not define.
                    if (it == 0) null else CouponCodeState.valueOf(
                        parcel.readString()!!
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<UserReferralCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
