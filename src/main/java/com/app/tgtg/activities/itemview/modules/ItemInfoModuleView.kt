/*
 * Builds the item page's info block in code, with the name, the price row and the rating row
 * stacked vertically, and fills it from an Item through bind. After bind, either the rating row or
 * the no-rating text is visible, never both.
 */
package com.app.tgtg.activities.itemview.modules

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.internal.measurement.CoroutineUtils
import java.util.Locale

/**
 * The item page's info module: the bag's name, its price row, and its average rating (or the
 * "no rating" text when it has none).
 */
class ItemInfoModuleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    class Binding(
        val nameText: TextView,
        val priceLayout: LinearLayout,
        val priceText: TextView,
        val llRating: LinearLayout,
        val ratingText: TextView,
        val tvNoRating: TextView,
    )

    val binding = Binding(TextView(context), LinearLayout(context), TextView(context), LinearLayout(context), TextView(context), TextView(context))

    /**
     * The order of the addView calls sets the order from top to bottom: name, price row, rating
     * row, then the no-rating text.
     */
    init {
        orientation = VERTICAL
        addView(binding.nameText)
        binding.priceLayout.addView(binding.priceText)
        addView(binding.priceLayout)
        binding.llRating.addView(binding.ratingText)
        addView(binding.llRating)
        addView(binding.tvNoRating)
    }

    fun bind(item: Item, activity: Activity) {
        binding.nameText.text = item.information.name
        binding.priceText.text = CoroutineUtils.formatPrice(item.information.displayPrice)
        val rating = item.information.averageOverallRating
        binding.llRating.visibility = if (rating == null) View.GONE else View.VISIBLE
        binding.tvNoRating.visibility = if (rating == null) View.VISIBLE else View.GONE
        // Only a present rating is written, to one decimal in the device's locale: a rating of
        // 4.26 shows as "4.3", or as "4,3" where a comma is the decimal sign.
        if (rating != null) binding.ratingText.text = String.format(Locale.getDefault(), "%.1f", rating.rating)
    }
}
