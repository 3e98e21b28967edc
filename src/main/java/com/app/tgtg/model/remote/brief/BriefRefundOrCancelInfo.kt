package com.app.tgtg.model.remote.brief

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a cancelled or refunded order was settled.
 */
@Serializable
@Parcelize
data class BriefRefundOrCancelInfo(
    @SerialName("payment_state")
    var briefPaymentState: BriefPaymentState? = null,
    @SerialName("cancelling_user_type")
    var cancellingUserType: CancellingUserType? = null,
    @SerialName("cancelled_or_refunded_at_utc")
    var cancelledOrRefundedAtUtc: String? = null,
    @SerialName("expected_bank_processing_days")
    var expectedBankProcessingDays: Int? = null
) : Parcelable
