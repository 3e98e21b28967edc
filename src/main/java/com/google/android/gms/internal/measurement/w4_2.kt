// R8 short name of merged statics; K and Q are the flash sale page's sections (FlashSaleSections.kt) as the compiled Compose bodies call them, M and L its survey pages (FlashSaleSurveyPages.kt).
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.app.tgtg.activities.flashsales.item.survey.DistanceAnswer

object w4_2 {
    /** The value of a remembered on/off flag (the release build's outlined read of a delegated state). */
    @JvmStatic
    fun O(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

    /** The directions row (lowered: composer and changed flags passed by hand). */
    @JvmStatic
    fun K(onClick: () -> Unit, composer: Composer, changed: Int) =
        FlashSaleSectionsLowered.directionsRow(onClick, composer, changed)

    /** The rating question's stars (lowered). */
    @JvmStatic
    fun Q(modifier: Modifier, rating: Int?, onRatingClick: (Int) -> Unit, composer: Composer, changed: Int) =
        FlashSaleSectionsLowered.ratingInput(modifier, rating, onRatingClick, composer, changed)

    /** The survey's coming-soon question. */
    @Composable
    @JvmStatic
    fun M(onAnswer: () -> Unit, onBack: () -> Unit) = FlashSaleComingSoonPage(onAnswer, onBack)

    /** The survey's distance question. */
    @Composable
    @JvmStatic
    fun L(selected: DistanceAnswer?, onSelect: (DistanceAnswer) -> Unit, onAnswer: () -> Unit, onBack: () -> Unit) =
        FlashSaleDistancePage(selected, onSelect, onAnswer, onBack)
}
