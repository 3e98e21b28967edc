/*
 * Carries two optional lists of AddressField values, decoded by kotlinx.serialization from the
 * doubtful_fields and invalid_fields keys. Parcelable is implemented by hand: writeToParcel
 * flattens both lists and CREATOR rebuilds them, so the two must keep the same order and encoding.
 * A null list stays distinct from an empty one across a parcel round trip.
 */
package com.app.tgtg.model.remote.user.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAddressValidationResponse(
    @SerialName("doubtful_fields") val doubtfulFields: List<AddressField>? = null,
    @SerialName("invalid_fields") val invalidFieldsList: List<AddressField>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each list is written as a flag (0 for null, 1 for present), then its size and each element's
     * name; two doubtful fields and null invalid fields give 1, 2, name, name, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (doubtfulFields == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(doubtfulFields!!.size)
            doubtfulFields!!.forEach {
                writeString(it.name)
            }
        }

        if (invalidFieldsList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(invalidFieldsList!!.size)
            invalidFieldsList!!.forEach {
                writeString(it.name)
            }
        }
    }

    companion object {
        const val VALIDATION_RESPONSE = "validationResponse"

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserAddressValidationResponse> {
            override fun createFromParcel(parcel: Parcel): UserAddressValidationResponse {
                // Reads mirror writeToParcel step for step, doubtful fields before invalid fields,
                // or every later value is misread.
                val doubtfulFields = if (parcel.readInt() == 0) {
                    null
                } else {
                    val fieldCount = parcel.readInt()
                    val fieldList: MutableList<AddressField> = mutableListOf()

                    for (index in 0 until fieldCount) {
                        // Rebuilds each element from the name string that writeToParcel stored.
                        fieldList.add(AddressField.valueOf(parcel.readString()!!))
                    }
                    fieldList
                }

                val invalidFieldsList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val fieldCount = parcel.readInt()
                    val fieldList: MutableList<AddressField> = mutableListOf()

                    for (index in 0 until fieldCount) {
                        fieldList.add(AddressField.valueOf(parcel.readString()!!))
                    }
                    fieldList
                }

                return UserAddressValidationResponse(
                    doubtfulFields,
                    invalidFieldsList,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UserAddressValidationResponse?>(size)
        }
    }
}
