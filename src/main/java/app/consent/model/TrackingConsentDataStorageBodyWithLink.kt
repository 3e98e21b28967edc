package app.consent.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in a Bundle. All three fields are Int values, not text.
 */
@Parcelize
data class TrackingConsentDataStorageBodyWithLink(
    val body: Int,
    val linkTitle: Int,
    val linkUrl: Int
) : Parcelable
