// Lowered entries of the flash sale page's sections (FlashSaleSections.kt), called by w4_2.K and w4_2.Q.
package com.google.android.gms.internal.measurement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Static Java entry points to the flash sale section composables. Each one hands the caller's
 * Composer and changed mask straight through, so the caller's recomposition bookkeeping stays as
 * it was.
 */
final class FlashSaleSectionsLowered {
    private FlashSaleSectionsLowered() {}

    static void directionsRow(Function0 onClick, Composer composer, int changed) {
        FlashSaleSectionsKt.FlashSaleDirectionsRow(onClick, composer, changed);
    }

    /**
     * A null rating goes to RatingInput unchanged, as does the click callback.
     */
    static void ratingInput(Modifier modifier, Integer rating, Function1 onRatingClick, Composer composer, int changed) {
        FlashSaleSectionsKt.RatingInput(modifier, rating, onRatingClick, composer, changed);
    }
}
