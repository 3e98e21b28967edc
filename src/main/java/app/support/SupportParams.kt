/*
 * Carries the options of a support contact form as a Parcelable. The secondary constructor only
 * renames its arguments onto these fields. writeToParcel flattens every field in a fixed order,
 * and each nullable object is preceded by a 1 or 0 presence flag.
 */
package app.support

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.Order

class SupportParams(
    var supportType: ContactUsTopicGroup = ContactUsTopicGroup.CONSUMER,
    var province: ContactUsReason? = null,
    var isRequired: Boolean = true,
    var category: ContactMethod? = null,
    val isEnabled: Boolean = false,
    var order: Order? = null,
    var isExpanded: Boolean = false,
    var enterFrom: String = "default",
    var referrer: String? = null
): Parcelable {
    /**
     * The help center's answers name the fields by what they hold: the reason, the contact method,
     * whether the method is fixed (the locked category control) and where the form was opened from.
     */
    constructor(reason: ContactUsReason?, contactMethod: ContactMethod? = null, hasPayloadAsBoolean: Boolean = false,
                order: Order?, origin: String = "default") :
        this(province = reason, category = contactMethod, isEnabled = hasPayloadAsBoolean, order = order, enterFrom = origin)

    override fun describeContents() = 0
    /**
     * Any reader must consume values in exactly this order. Enums are written by name, booleans as
     * 1 or 0, and referrer as a string that may be null.
     */
    override fun writeToParcel(p0: Parcel, flag: Int) {
        p0.writeString(supportType.name)
        province?.let{
            p0.writeInt(1)
            p0.writeString(it.name)
        }?: p0.writeInt(0)
        p0.writeInt(if (isRequired) 1 else 0)
        category?.let{
            p0.writeInt(1)
            p0.writeString(it.name)
        }?: p0.writeInt(0)
        p0.writeInt(if (isEnabled) 1 else 0)
        // The order writes its own fields in place, right after its presence flag.
        order?.let{
            p0.writeInt(1)
            it.writeToParcel(p0, flag)
        }?: p0.writeInt(0)
        p0.writeInt(if (isExpanded) 1 else 0)
        p0.writeString(enterFrom)
        p0.writeString(referrer)
    }
    companion object{
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SupportParams> =
            android.support.v4.media.a_2(29) as Parcelable.Creator<SupportParams>
    }
}
