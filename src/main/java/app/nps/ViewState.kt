package app.nps

/** The page an NPS item shows: the rating buttons, the feedback field, or the thanks. */
enum class ViewState {
    ViewStateRating,
    ViewStateFeedback,
    ViewStateThankYou;

    /** The step as tracking sends it (its name). */
    val value: String get() = name
}
