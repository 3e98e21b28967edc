package app.consent.model

import android.content.Context
import android.os.Parcelable
import androidx.core.text.HtmlCompat
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in a Bundle. All three fields are Int values, not text.
 */
@Parcelize
data class TrackingConsentDataStorageBodyWithLink(
    val body: Int,
    val linkTitle: Int,
    val linkUrl: Int
) : Parcelable {

    /** The body followed by its link, as text whose link opens [linkUrl]. */
    fun getLinkText(context: Context): CharSequence = HtmlCompat.fromHtml(
        context.getString(body) + " <a href=\"" + context.getString(linkUrl) + "\">" + context.getString(linkTitle) + "</a>",
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}
