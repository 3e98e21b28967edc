package app.milestone

import androidx.annotation.StringRes
import com.app.tgtg.R

/** A store milestone level shown as a badge on the store page: reached from [threshold] on. */
interface MilestoneTier {
    val threshold: Int

    /** The badge text; it takes the threshold. */
    @get:StringRes
    val labelRes: Int
}

/** Levels of the store's "MEALS_SAVED" milestone, lowest first. */
enum class MealsSavedTier(override val threshold: Int) : MilestoneTier {
    TIER_1(100),
    TIER_2(500),
    TIER_3(1000),
    TIER_4(5000),
    TIER_5(10000);

    override val labelRes: Int get() = R.string.store_view_milestone_meals_saved
}

/** Levels of the store's "MONTHS_ON_PLATFORM" milestone, lowest first. */
enum class MonthsOnPlatformTier(override val threshold: Int) : MilestoneTier {
    TIER_1(6),
    TIER_2(12),
    TIER_3(24),
    TIER_4(36),
    TIER_5(60);

    override val labelRes: Int get() = R.string.store_view_milestone_months_on_platform
}
