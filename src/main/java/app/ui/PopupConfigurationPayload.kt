/*
 * Carries the order of popup types and can be passed as a Parcel or through kotlinx serialization.
 */
package app.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PopupConfigurationPayload(val popupOrder: List<PopupType>) : Parcelable
