package ratingtypes

/**
 * The questions of the rating screen, one page each; RatingViewModel picks and orders them from
 * the overall rating and the order.
 */
enum class RatingQuestionType {
    EXPERIENCE,
    BAG_CONTENT,
    WHAT_WRONG_BAG,
    COLLECTION,
    WHAT_WRONG_COLLECTION,
    SHOPPED_BEFORE,
    RETURNING_USER,
    BOUGHT_ANYTHING_ELSE,
    HOW_MUCH_SPENT,
    BUY_AGAIN,
}
