// R8 short name of merged statics; K and Q are the flash sale page's sections (FlashSaleSections.kt) as the compiled Compose bodies call them, M and L its survey pages (FlashSaleSurveyPages.kt), N the rating's experience question (ratingui.ExperienceQuestion).
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feedback.reasons.FeedbackReason
import com.app.tgtg.activities.flashsales.item.survey.DistanceAnswer
import ratingui.ExperienceQuestion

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

    /**
     * The rating's experience question: the good reasons to tick and a free text. Called with the
     * caller's composer and flags as a lowered call; it runs as a composable of the caller's group,
     * so those two are not used.
     */
    @Composable
    @JvmStatic
    fun N(
        options: List<FeedbackReason>,
        description: String,
        onToggle: (FeedbackReason) -> Unit,
        onText: (String) -> Unit,
        composer: Composer,
        changed: Int
    ) = ExperienceQuestion(options, description, onToggle, onText)
}
