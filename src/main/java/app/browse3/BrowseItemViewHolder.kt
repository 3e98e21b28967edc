/*
 * Holds direct references to every child view of one browse list row, looking each up by id once
 * when the holder is built, so that the row's bind code can write into the views without searching
 * the hierarchy again. The fields are public Java fields, and the row item sets their text,
 * colours, alpha and visibility on each bind.
 */
package app.browse3

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView

/**
 * The view passed in must contain every id looked up below, because each lookup runs as the holder
 * is constructed.
 */
class BrowseItemViewHolder(@JvmField val view: View) : RecyclerView.ViewHolder(view) {
    @JvmField val storeName: TextView = view.findViewById(R.id.storeName)
    @JvmField val itemName: TextView = view.findViewById(R.id.itemName)
    @JvmField val price: TextView = view.findViewById(R.id.tvPrice)
    @JvmField val oldPrice: TextView = view.findViewById(R.id.tvOldPrice)
    /**
     * This is the heart toggle; the row item gives it its state and its click listener on each
     * bind.
     */
    @JvmField val favIcon: FavoriteIconView = view.findViewById(R.id.favIcon)
    @JvmField val dynamicPricingImage: AppCompatImageView = view.findViewById(R.id.dynamicPricingImageView)
    /**
     * This tag container is shown only for items that have dynamic price info and are also
     * available.
     */
    @JvmField val dpTagLayout: ConstraintLayout = view.findViewById(R.id.dpTagItemList)
    @JvmField val ratingIcon: ImageView = view.findViewById(R.id.ratingIcon)
    @JvmField val rating: TextView = view.findViewById(R.id.itemRating)
    /**
     * The separator and the space sit between the rating and the distance, and the row hides both
     * whenever either of those two is hidden.
     */
    @JvmField val distanceSeparator: View = view.findViewById(R.id.distanceSeparator)
    @JvmField val space: View = view.findViewById(R.id.space)
    @JvmField val stockText: TextView = view.findViewById(R.id.tvStockText)
    @JvmField val stockLayout: LinearLayout = view.findViewById(R.id.stockLayout)
    @JvmField val pickupTimes: TextView = view.findViewById(R.id.tvPickupTimes)
    @JvmField val distance: TextView = view.findViewById(R.id.distance)
    @JvmField val newLabel: TextView = view.findViewById(R.id.tvNew)
    @JvmField val coverImage: ImageView = view.findViewById(R.id.ivStoreCoverImage)
    @JvmField val gradient: LinearLayout = view.findViewById(R.id.gradient)
    @JvmField val logoImage: ImageView = view.findViewById(R.id.ivStoreLogo)
}
