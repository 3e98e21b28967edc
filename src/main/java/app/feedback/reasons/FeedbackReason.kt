package app.feedback.reasons

import com.app.tgtg.R

/**
 * Reasons a user can give in a rating: what was wrong with the content or the store visit, and
 * what was good; [label] is the words the rating screen shows for it.
 */
enum class FeedbackReason(val label: Int) {
    CONTENT_NOTHING_IN_PARTICULAR(R.string.order_rating_reason_nothing_in_particular),
    CONTENT_NOT_ENOUGH_FOOD(R.string.order_rating_reason_not_enough_food),
    CONTENT_NOT_FRESH(R.string.order_rating_reason_not_fresh),
    CONTENT_BAD_TASTE(R.string.order_rating_reason_bad_taste),
    CONTENT_EXPECTED_SOMETHING_ELSE(R.string.order_rating_reason_expected_something_else),
    CONTENT_NOT_ENOUGH_VARIETY(R.string.order_rating_reason_not_enough_variety),
    CONTENT_OTHER_REASON(R.string.order_rating_reason_other),
    STOREEXPERIENCE_NOTHING_IN_PARTICULAR(R.string.order_rating_reason_nothing_in_particular),
    STOREEXPERIENCE_UNTRAINED_STAFF(R.string.order_rating_reason_untrained_staff),
    STOREEXPERIENCE_FELT_UNWELCOME(R.string.order_rating_reason_felt_unwelcome),
    STOREEXPERIENCE_SWIPING_CONFUSION(R.string.order_rating_reason_swiping_confusion),
    STOREEXPERIENCE_LONG_WAIT(R.string.order_rating_reason_long_wait),
    STOREEXPERIENCE_BAD_PACKING(R.string.order_rating_reason_bad_packing),
    STOREEXPERIENCE_OTHER_REASON(R.string.order_rating_reason_other),
    GOOD_RATING_REASON_GREAT_VALUE(R.string.order_rating_reason_great_value),
    GOOD_RATING_REASON_GREAT_AMOUNT(R.string.order_rating_reason_great_amount),
    GOOD_RATING_REASON_DELICIOUS_FOOD(R.string.order_rating_reason_delicious_food),
    GOOD_RATING_REASON_FRIENDLY_STAFF(R.string.order_rating_reason_friendly_staff),
    GOOD_RATING_REASON_QUICK_COLLECTION(R.string.order_rating_reason_quick_collection)
}
