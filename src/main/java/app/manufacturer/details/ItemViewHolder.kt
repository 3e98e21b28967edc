/*
 * Fills one product card from the Item carried in a list entry's payload, or hides the card when
 * there is none. bind sets, in order, the cover image, name, delivery line, price, diet label, new
 * badge, status pill, struck-through regular value, availability dimming and spoken summary. Both
 * the price colour and the dimming come from ViewUtils.isItemAvailable. The item, binding and
 * callback are bundled into an ItemViewParams, which is handed to the card's click listener as the
 * last step.
 */
package app.manufacturer.details

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import app.databinding.ItemCardBindingBase
import app.paging.ui.ItemHolder
import app.paging.ui.ListItem
import app.ui.TimeUtil
import com.adyen.checkout.qrcode.b_2
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.ItemInformation
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.manufacturer.ManufacturerInformation
import com.google.android.gms.internal.measurement.CoroutineUtils
import androidx.appcompat.content.res.AppCompatResources

class ItemViewHolder(
    itemBinding: ItemCardBindingBase,
    itemChangedCallback: ItemContract,
) : ItemHolder(itemBinding, itemChangedCallback) {

    /**
     * Binding and callback are kept here as well as passed to ItemHolder; bind reads this binding
     * and passes both values into ItemViewParams.
     */
    val itemBinding: ItemCardBindingBase = itemBinding
    val itemChangedCallback: ItemContract = itemChangedCallback

    /**
     * Draws nothing, so the loading state leaves the card's views as they are.
     */
    override fun bindLoading() {
    }

    override fun bind(listItem: ListItem?) {
        // A null list entry and a null payload both give a null item; a payload of any other type
        // throws ClassCastException here.
        val item: Item? = if (listItem != null) listItem.payload as Item? else null
        val itemViewParams: ItemViewParams = ItemViewParams(item, this.itemBinding, itemChangedCallback)
        val itemBinding = itemViewParams.itemBinding
        val item2 = itemViewParams.item
        // With no item the card is hidden and no other view is touched, so a later bind must set
        // it VISIBLE again, as the next line does.
        if (item2 == null) {
            itemBinding.card.visibility = View.GONE
            return
        }
        itemBinding.card.visibility = View.VISIBLE
        val imageUrl = item2.information.coverPicture.currentUrl
        val ivStoreCoverImage: ImageView = itemBinding.ivStoreCoverImage
        // The cover view is cleared before the new URL is loaded into it, so whatever an earlier
        // bind put there is reset first.
        ViewUtils.clearImage(ivStoreCoverImage)
        val ivStoreCoverImage2: ImageView = itemBinding.ivStoreCoverImage
        ViewUtils.loadImage(imageUrl, ivStoreCoverImage2)
        val root: View = itemBinding.root
        val statusText = ViewUtils.getItemDisplayName(root.context, item2)
        val statusText2: TextView = itemBinding.statusText
        statusText2.text = statusText
        statusText2.visibility = View.VISIBLE
        val itemState = item2.itemState
        val deliveryText: TextView = itemBinding.deliveryText
        deliveryText.visibility = View.VISIBLE
        val string: String
        // Items in INACTIVE_TODAY show the closed label; every other state, including a null
        // state, shows the delivery-days text built from the manufacturer's estimated delivery.
        if (itemState == ItemState.INACTIVE_TODAY) {
            string = root.context.getString(R.string.store_item_label_closed)
        } else {
            val information: ItemInformation? = item2.information
            val manufacturerInformation: ManufacturerInformation? = information?.manufacturerInformation
            string = String.format(
                root.context.getString(R.string.mnu_delivery_in_x_days_v2),
                manufacturerInformation?.estimatedDelivery,
            )
        }
        deliveryText.text = string
        val format = CoroutineUtils.formatPrice(item2.information.displayPrice)
        val priceText: TextView = itemBinding.priceText
        priceText.text = format
        // The price is drawn in primary_30 when the item is available and in neutral_60 otherwise;
        // the same availability check drives the dimming below.
        priceText.setTextColor(
            ContextCompat.getColor(
                root.context,
                if (ViewUtils.isItemAvailable(item2)) R.color.primary_30 else R.color.neutral_60,
            ),
        )
        val hasDietCategories = item2.information.dietCategories.isNotEmpty()
        val dietaryText: TextView = itemBinding.dietaryText
        // Categories are compared as strings against the enum names. [VEGETARIAN, VEGAN] gives
        // both labels joined by a comma, [VEGETARIAN] gives the vegetarian label and [VEGAN] gives
        // the vegan label. A non-empty list holding neither value hides the label, and so does an
        // empty list.
        if (hasDietCategories) {
            if (item2.information.dietCategories
                    .contains(ItemInformation.DietCategory.VEGETARIAN.toString())
            ) {
                val dietCategories = item2.information.dietCategories
                if (dietCategories.contains(ItemInformation.DietCategory.VEGAN.toString())) {
                    val dietLabel =
                        root.context.getString(R.string.generic_preference_vegetarian) +
                                ", " + root.context
                            .getString(R.string.generic_preference_vegan)
                    dietaryText.text = dietLabel
                } else {
                    val dietLabel2 = root.context.getString(R.string.generic_preference_vegetarian)
                    dietaryText.text = dietLabel2
                }
                dietaryText.visibility = View.VISIBLE
            } else {
                if (!item2.information.dietCategories
                        .contains(ItemInformation.DietCategory.VEGAN.toString())
                ) {
                    dietaryText.visibility = View.GONE
                } else {
                    val dietLabel3 = root.context.getString(R.string.generic_preference_vegan)
                    dietaryText.text = dietLabel3
                    dietaryText.visibility = View.VISIBLE
                }
            }
        } else {
            dietaryText.visibility = View.GONE
        }
        val newBadge: View = itemBinding.newBadge
        // This is only a first choice: the gray status branch below hides the badge again, so the
        // status block must stay after this line.
        newBadge.visibility = if (item2.itemIsNew) View.VISIBLE else View.GONE
        val ordinal = item2.itemState?.ordinal
        val statusLabel: TextView = itemBinding.statusLabel
        val statusBackground: View = itemBinding.statusBackground
        // A null item state gives a null ordinal and falls into the else branch, as does every
        // ordinal other than 2, 3 and 4.
        when (ordinal) {
            // States with ordinal 2, 3 or 4 get the gray pill with the short stock text
            // (getStockText with false), and the new badge is always hidden for them.
            4, 2, 3 -> {
                val drawable = AppCompatResources.getDrawable(root.context, R.drawable.item_view_status_gray)
                statusBackground.background = drawable
                statusBackground.visibility = View.VISIBLE
                val context: Context = root.context
                val soldText = ViewUtils.getStockText(context, item2, false)
                statusLabel.text = soldText
                newBadge.visibility = View.GONE
            }
            else -> {
                val drawable2 = AppCompatResources.getDrawable(root.context, R.drawable.item_view_status_yellow)
                statusBackground.background = drawable2
                val manufacturerInformation2 = item2.information.manufacturerInformation
                val itemsSoldToday = manufacturerInformation2?.itemsSoldToday
                // When the manufacturer information or its sold-today count is missing, the yellow
                // pill is hidden. Otherwise the count is converted with toInt, formatted by
                // ViewUtils.formatCount and placed in the sold-today label.
                if (itemsSoldToday != null) {
                    val itemsSoldToday2 = item2.information.manufacturerInformation!!.itemsSoldToday
                    if (itemsSoldToday2 != null) {
                        val formatCount = ViewUtils.formatCount(itemsSoldToday2.toInt())
                        val soldToday = root.context
                            .getString(R.string.mnu_test_label_sold_today, formatCount)
                        statusLabel.text = String.format(soldToday)
                        statusBackground.visibility = View.VISIBLE
                    }
                } else {
                    statusBackground.visibility = View.GONE
                }
            }
        }
        val regularPriceText: TextView = itemBinding.regularPriceText
        // The regular value shows only when it is present and non-zero in minor units; a value of
        // 0 minor units is hidden even though it is not null.
        if (item2.information.displayValue != null &&
            item2.information.displayValue!!.minorUnits != 0
        ) {
            // It is formatted with the same formatPrice as the sale price, and the flag is OR-ed
            // in below so the view keeps its other paint flags.
            regularPriceText.text = CoroutineUtils.formatPrice(item2.information.displayValue)
            // 0x10 is Paint.STRIKE_THRU_TEXT_FLAG
            regularPriceText.paintFlags = regularPriceText.paintFlags or 0x10
            regularPriceText.visibility = View.VISIBLE
        } else {
            regularPriceText.visibility = View.GONE
        }
        // Unavailable items are dimmed to 0.4 opacity on four views: cover, image, content and
        // overlay. Available items are set back to 1.0, which matters when a dimmed card is
        // rebound to an available item.
        val alpha = if (ViewUtils.isItemAvailable(item2)) 1.0f else 0.4f
        ivStoreCoverImage2.alpha = alpha
        val alpha2 = if (ViewUtils.isItemAvailable(item2)) 1.0f else 0.4f
        itemBinding.image.alpha = alpha2
        val alpha3 = if (ViewUtils.isItemAvailable(item2)) 1.0f else 0.4f
        itemBinding.content.alpha = alpha3
        val alpha4 = if (ViewUtils.isItemAvailable(item2)) 1.0f else 0.4f
        itemBinding.overlay.alpha = alpha4
        val context = root.context
        val subtitleLabel = ViewUtils.getItemDisplayName(context, item2)
        val soldText2 = ViewUtils.getStockText(context, item2, true)
        val intervalLabel =
            TimeUtil.pickupIntervalLabel(context, item2.pickupInterval, item2.itemState, false)
        val distance = CoroutineUtils.formatDistance(item2.distance)
        val string4 = String.format(
            context.getString(R.string.voice_over_sale_price),
            CoroutineUtils.formatPrice(item2.information.displayPrice),
        )
        val string5 = String.format(
            context.getString(R.string.voice_over_regular_value),
            CoroutineUtils.formatPrice(item2.information.displayValue),
        )
        // The accessibility text joins the name, the long stock text (getStockText with true),
        // pickup interval, distance, sale price and regular value, each followed by "... ". The
        // regular-value part is included whether or not the struck-through view is shown.
        root.contentDescription =
            subtitleLabel + "... " + soldText2 + "... " + intervalLabel +
                    "... " + distance + "... " + string4 + "... " + string5 + "... "
        // The listener receives the same ItemViewParams built at the start of bind, so it sees
        // this item, this binding and this callback.
        itemBinding.card.setOnClickListener(b_2(11, itemViewParams))
    }

}
