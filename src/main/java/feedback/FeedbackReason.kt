package feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Kind 14 of app.consent.model.ModelParcelCreator: a reason with its id, type and sub-reason. */
@Parcelize
data class FeedbackReason(
    val reason: String,
    val reasonId: Int,
    val reasonType: String?,
    val subReason: String,
    val subLabel: String,
    val changesItem: String?,
) : Parcelable
