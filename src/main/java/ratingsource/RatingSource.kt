package ratingsource

/**
 * Where the rating screen was opened from (intent extra "source"); value is the name tracking
 * sends.
 */
enum class RatingSource(val value: String) {
    ORDER("Order"),
}
