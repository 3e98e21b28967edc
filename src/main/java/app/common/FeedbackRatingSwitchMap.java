/*
 * Maps FeedbackRating ordinals to switch case numbers: SAD 1, NEUTRAL 2, HAPPY 3, with any other
 * constant left at 0 so a switch sends it to its default branch.
 */
package app.common;

import com.app.tgtg.model.remote.feedback.FeedbackRating;

public abstract class FeedbackRatingSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FeedbackRating.values().length];
        try {
            mapping[FeedbackRating.SAD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[FeedbackRating.NEUTRAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[FeedbackRating.HAPPY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
