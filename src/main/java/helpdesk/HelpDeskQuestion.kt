/*
 * Holds the text ids and button settings of one help desk question and writes them to a Parcel so
 * it can travel between Android components. Whatever reads it back through CREATOR must read the
 * fields in exactly this order.
 */
package helpdesk

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.a_2
import app.contactus.ContactUsSpinnerType

data class HelpDeskQuestion(
    val questionTxt: Int,
    val answerTxt: List<Int>,
    val titleTxt: Int = 0,
    val btnTxt: Int? = null,
    val shouldShowBtn: Boolean = false,
    val showNeedHelpBtn: Boolean = true,
    val btnAction: ContactUsSpinnerType? = null,
    val btnOtherAction: ContactUsSpinnerType? = null,
    val showInstagramBtn: Boolean = false,
    val trackingValue: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionTxt)
        // The list is written as its length followed by each entry, so the reader knows how many
        // ints to take.
        parcel.writeInt(answerTxt.size)
        for (id in answerTxt)
            parcel.writeInt(id)
        parcel.writeInt(titleTxt)
        // Each nullable value is preceded by 1 when present and 0 when null; for example, btnTxt =
        // null writes a single 0 and nothing else.
        btnTxt?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (shouldShowBtn) 1 else 0)
        parcel.writeInt(if (showNeedHelpBtn) 1 else 0)
        btnAction?.let {
            parcel.writeInt(1)
            // Enums are written by name, so the reader must map that name back to a
            // ContactUsSpinnerType constant.
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        btnOtherAction?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (showInstagramBtn) 1 else 0)
        parcel.writeString(trackingValue)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<HelpDeskQuestion> = a_2(27) as Parcelable.Creator<HelpDeskQuestion>
    }
}
