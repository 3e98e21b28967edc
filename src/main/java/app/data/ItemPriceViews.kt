package app.data

import android.widget.ImageView
import com.app.tgtg.R

// The item page's price block (a ListViewHolder of which the binding keeps only the root) under
// the names the page's callbacks read its views by.

/** The dynamic price icon beside the price; a tap opens the explanation. */
val ListViewHolder.ivDynamicPricingAnimated: ImageView
    get() = root.findViewById(R.id.ivDynamicPricingAnimated)
