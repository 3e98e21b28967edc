/*
 * Parcelable service record of Int fields and a String policy link; only name may be null, and it
 * defaults to null.
 */
package app.consent.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingConsentServiceDescription(
    val header: Int,
    val purpose: Int,
    val policyLink: String,
    val expiry: Int,
    val provider: Int,
    val name: Int? = null
) : Parcelable
