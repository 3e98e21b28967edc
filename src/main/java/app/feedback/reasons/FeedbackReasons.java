/*
 * Three fixed, ordered lists of feedback reasons: content complaints, store-experience complaints
 * and reasons behind a good rating.
 */
package app.feedback.reasons;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FeedbackReasons {

    /**
     * Seven content reasons, beginning with nothing-in-particular and ending with other-reason;
     * listOf keeps this order.
     */
    public static final List<FeedbackReason> contentReasons = CollectionsKt.listOf(new FeedbackReason[]{FeedbackReason.CONTENT_NOTHING_IN_PARTICULAR, FeedbackReason.CONTENT_NOT_ENOUGH_FOOD, FeedbackReason.CONTENT_NOT_FRESH, FeedbackReason.CONTENT_BAD_TASTE, FeedbackReason.CONTENT_EXPECTED_SOMETHING_ELSE, FeedbackReason.CONTENT_NOT_ENOUGH_VARIETY, FeedbackReason.CONTENT_OTHER_REASON});

    /**
     * Seven store-experience reasons of the same shape: nothing-in-particular first, other-reason
     * last.
     */
    public static final List<FeedbackReason> storeExperienceReasons = CollectionsKt.listOf(new FeedbackReason[]{FeedbackReason.STOREEXPERIENCE_NOTHING_IN_PARTICULAR, FeedbackReason.STOREEXPERIENCE_UNTRAINED_STAFF, FeedbackReason.STOREEXPERIENCE_FELT_UNWELCOME, FeedbackReason.STOREEXPERIENCE_SWIPING_CONFUSION, FeedbackReason.STOREEXPERIENCE_LONG_WAIT, FeedbackReason.STOREEXPERIENCE_BAD_PACKING, FeedbackReason.STOREEXPERIENCE_OTHER_REASON});

    /**
     * Five positive reasons, with no nothing-in-particular or other-reason entry.
     */
    public static final List<FeedbackReason> goodRatingReasons = CollectionsKt.listOf(new FeedbackReason[]{FeedbackReason.GOOD_RATING_REASON_GREAT_VALUE, FeedbackReason.GOOD_RATING_REASON_GREAT_AMOUNT, FeedbackReason.GOOD_RATING_REASON_DELICIOUS_FOOD, FeedbackReason.GOOD_RATING_REASON_FRIENDLY_STAFF, FeedbackReason.GOOD_RATING_REASON_QUICK_COLLECTION});
}
