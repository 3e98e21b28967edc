/*
 * Holds a header and a body, both Int values, passable as a Parcelable.
 */
package app.consent.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingConsentDataStorageDescription(
    val header: Int,
    val body: Int,
) : Parcelable
