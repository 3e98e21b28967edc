// R8 short name of merged statics; K and Q are the flash sale page's sections (FlashSaleSections.kt) as the compiled Compose bodies call them.
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object w4_2 {
    /** The directions row (lowered: composer and changed flags passed by hand). */
    @JvmStatic
    fun K(onClick: () -> Unit, composer: Composer, changed: Int) =
        FlashSaleSectionsLowered.directionsRow(onClick, composer, changed)

    /** The rating question's stars (lowered). */
    @JvmStatic
    fun Q(modifier: Modifier, rating: Int?, onRatingClick: (Int) -> Unit, composer: Composer, changed: Int) =
        FlashSaleSectionsLowered.ratingInput(modifier, rating, onRatingClick, composer, changed)
}
