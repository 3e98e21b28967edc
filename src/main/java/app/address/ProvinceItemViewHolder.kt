/*
 * Binds one province row and picks one of three looks from two flags. The flags are the province's
 * own isSelected and the adapter's selected value, passed in as isFocused. A selected and focused
 * row is beige with a green subtitle, small vertical padding and no icon. A selected row without
 * focus is white with a bold green subtitle and the icon shown. An unselected row is reset to
 * black text, white background, no padding and no icon. Each bind also installs a new
 * ProvinceItemClick, so a recycled holder always reacts with the item it currently shows.
 */
package app.address

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.databinding.ProvinceItemBinding
import app.extensions.applyStyle
import app.utils.dp
import com.app.tgtg.R
import com.google.android.gms.internal.measurement.ViewExtensions

class ProvinceItemViewHolder constructor(
    val itemBinding: ProvinceItemBinding,
    val provinceSelectedCallback: ProvinceWrapper
) : AbstractItemViewHolder(itemBinding.root) {

    override fun bind(item: ProvinceAdapterItem, isFocused: Boolean) {
        // Items without a province return before any view is touched, so a recycled row keeps its
        // previous text, styles and listener.
        val province = item.province ?: return

        with(itemBinding) {
            subtitleText.text = province.name
            titleText.text = "(${province.abbreviation})"

            val isSelected = province.isSelected
            val subtitleTextView = subtitleText
            val rootView = root

            when (isSelected) {
                true -> {
                    titleText.applyStyle(R.style.Body1_Green)
                    when (isFocused) {
                        true -> {
                            contentLayout.setPadding(8.dp, 2.dp, 0, 2.dp)
                            subtitleTextView.applyStyle(R.style.Body1_Green)
                            rootView.setBackgroundColor(
                                ResourcesCompat.getColor(rootView.resources, R.color.beige_10, null)
                            )
                            iconView.isVisible = false
                        }
                        else -> {
                            contentLayout.setPadding(8.dp, 0, 0, 0)
                            subtitleTextView.applyStyle(R.style.Body1_Bold_Green)
                            rootView.setBackgroundColor(
                                ResourcesCompat.getColor(rootView.resources, R.color.white, null)
                            )
                            iconView.isVisible = true
                        }
                    }
                }
                else -> {
                    // Every style the selected branches change is set back here, because recycled
                    // views keep whatever the last bind applied.
                    contentLayout.setPadding(0, 0, 0, 0)
                    iconView.isVisible = false
                    subtitleTextView.applyStyle(R.style.Body1_Black)
                    titleText.applyStyle(R.style.Body1_Black)
                    rootView.setBackgroundColor(
                        ResourcesCompat.getColor(rootView.resources, R.color.white, null)
                    )
                }
            }

            // Replaced on every bind so the click carries this item rather than one bound earlier
            // to the same holder.
            ViewExtensions.setOnSafeClickListener(
                root,
                ProvinceItemClick(
                    holder = this@ProvinceItemViewHolder,
                    item = item
                )
            )
        }
    }
}
