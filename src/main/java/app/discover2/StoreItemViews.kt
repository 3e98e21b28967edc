package app.discover2

import android.view.View
import app.databinding.ViewStateHolder

// The store card's views (store_view_item_view, ViewStateHolder's variant 5) under the names the
// favourites row reads them by: the arrow at the card's right end, the logo block at its top,
// and the column of texts that ends in the price, left of the arrow.
val ViewStateHolder.lowerRight: View get() = arrow
val ViewStateHolder.upperSense: View get() = rlStoreLogo
val ViewStateHolder.priceLeft: View get() = llItemInfo
