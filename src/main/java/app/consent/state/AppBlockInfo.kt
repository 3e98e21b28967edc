/*
 * Holds a block flag and a nullable message URL, serialized under the names block_version and
 * message_url and also passable as a Parcelable.
 */
package app.consent.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AppBlockInfo(
    @SerialName("block_version")
    val blockVersion: Boolean,

    @SerialName("message_url")
    val messageUrl: String?
                       )
    : Parcelable
