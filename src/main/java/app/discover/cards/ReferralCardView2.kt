/*
 * Shows a referral card whose body names a count with that number highlighted. setDiscoverRow
 * picks one of four strings from the days and hours values and builds the styled text with
 * formatHighlighted. Tapping anywhere on the card opens manual sharing through discoverCallbacks.
 */
package app.discover.cards

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabdiscover.model.buckets.UserReferralBucket
import com.google.android.gms.internal.measurement.ViewExtensions
import app.databinding.InviteFriendBaseBinding
import app.ui.RoundedBackgroundSpan

class ReferralCardView2(context: Context) : BaseComponentHost(context) {

    var binding: InviteFriendBaseBinding = InviteFriendBaseBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        // Other bucket types leave the card unchanged.
        if (discoverRow !is UserReferralBucket) return
        val days = discoverRow.userId
        val hours = discoverRow.referralCount
        val bodyText = binding.body
        var text: SpannableStringBuilder = SpannableStringBuilder()
        // days wins over hours: days above 1 picks the plural string and exactly 1 the singular.
        // Only then is hours checked the same way. For example, days 0 and hours 5 pick the hours
        // string. When both are 0 or below, the body is set to empty text.
        when {
            days > 1 -> {
                text = formatHighlighted(days, R.string.user_referral_discover_favorites_card_header_days, this)
            }
            days == 1 -> {
                text = formatHighlighted(days, R.string.user_referral_discover_favorites_card_header_day, this)
            }
            hours > 1 -> {
                text = formatHighlighted(hours, R.string.user_referral_discover_favorites_card_header_hours, this)
            }
            hours == 1 -> {
                text = formatHighlighted(hours, R.string.user_referral_discover_favorites_card_header_hour, this)
            }
        }
        bodyText.text = text
        ViewExtensions.setOnSafeClickListener(this) {
            discoverCallbacks.openManualShare()
        }
    }


    companion object {
        /**
         * Formats the string with the number between two "#" markers, splits on them and takes the
         * first piece that contains the number's digits; if none does, it returns an empty
         * builder. The markers become spaces, so the highlight covers the number plus one space on
         * each side. For example, "Only #3# left" becomes "Only  3  left", the number sits at
         * index 6 and the span runs from 5 to 8.
         */
        fun formatHighlighted(value: Int, @StringRes res: Int, referralView: ReferralCardView2): SpannableStringBuilder {
            val format = referralView.context.getString(res)
            // The number is wrapped in "#" markers so it can be found again after formatting
            val text = format.format("#", value, "#")
            val candidates = text.split("#")
            val s = candidates.firstOrNull { value.toString() in it }
                ?: return SpannableStringBuilder()
            val noHashTags = text.replace("#", " ").trim()
            val str = SpannableStringBuilder()
            val start = noHashTags.indexOf(s)
            str.append(noHashTags)
            // The highlight reaches one character past the number on each side
            str.setSpan(RoundedBackgroundSpan(referralView.context, -4), start - 1, start + s.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return str
        }
    }
}
