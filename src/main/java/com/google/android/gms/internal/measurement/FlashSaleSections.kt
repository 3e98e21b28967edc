// The flash sale page's own sections that the compiled Compose bodies reach as w4_2.K and w4_2.Q.
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.data.AppUtils
import com.app.tgtg.R

/** The page's directions row: a title with a chevron; a tap runs [onClick]. */
@Composable
fun FlashSaleDirectionsRow(onClick: () -> Unit) {
    AppUtils.ChevronRow(R.string.flash_sales_item_directions, onClick, currentComposer, 0)
}

/** The rating question's five stars, none selected while there is no [rating] yet. */
@Composable
fun RatingInput(modifier: Modifier, rating: Int?, onRatingClick: (Int) -> Unit) {
    AppUtils.RatingBar(modifier, rating ?: 0, onRatingClick, currentComposer, 0, 0)
}
