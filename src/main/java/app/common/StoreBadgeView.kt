/*
 * Builds a badge row for a StoreBadge by inflating store_badge_layout into this LinearLayout. It
 * then fills an icon, a label and a category title. The title's format string gets the badge value
 * in locale digits with a trailing "+". If any of the three views is missing from the layout,
 * construction fails with an exception naming that view's resource id.
 */
package app.common

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import badges.StoreBadge
import app.databinding.AvatarTitleBinding
import com.app.tgtg.R
import java.text.NumberFormat

class StoreBadgeView(context: Context, storeBadge: StoreBadge) : LinearLayout(context) {

    init {
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.store_badge_layout, this, false)
        addView(inflatedView)

        val imBadgeIcon = inflatedView.findViewById<ImageView>(R.id.imBadgeIcon)
        val tvBadgeLabel = inflatedView.findViewById<TextView>(R.id.tvBadgeLabel)
        val tvCategoryTitle = inflatedView.findViewById<TextView>(R.id.tvCategoryTitle)

        // All three views are needed before any is filled, so a partial layout sets nothing.
        if (imBadgeIcon != null && tvBadgeLabel != null && tvCategoryTitle != null) {
            val binding = AvatarTitleBinding(
                imBadgeIcon,
                tvBadgeLabel,
                tvCategoryTitle
            )
            binding.imBadgeIcon.setImageResource(storeBadge.iconRes())
            binding.tvBadgeLabel.text = storeBadge.label(context)
            val categoryDrawLimitText = resources.getString(storeBadge.title)
            // In an English locale, a value of 1500 is formatted as "1,500+" and placed into the
            // title's placeholder.
            binding.tvCategoryTitle.text = String.format(
                categoryDrawLimitText,
                NumberFormat.getInstance().format(storeBadge.value) + "+"
            )
        } else {
            // Checked in icon, label, title order, so only the first missing view is named.
            val missingId = when {
                imBadgeIcon == null -> R.id.imBadgeIcon
                tvBadgeLabel == null -> R.id.tvBadgeLabel
                else -> R.id.tvCategoryTitle
            }
            throw NullPointerException("Missing required view with ID: ${inflatedView.resources.getResourceName(missingId)}")
        }
    }
}
