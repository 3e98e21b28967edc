/*
 * Groups a required Int header with an optional link body, bullet points, service descriptions and
 * storage descriptions; each optional part stays null unless given.
 */
package app.consent.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingConsentDescription(
    val header: Int,
    val linkBody: TrackingConsentDataStorageBodyWithLink? = null,
    val bulletPoints: ArrayList<Int>? = null,
    val serviceDescriptions: ArrayList<TrackingConsentServiceDescription>? = null,
    val storageDescriptions: ArrayList<TrackingConsentDataStorageDescription>? = null
) : Parcelable
