package filtering

/** The list filters as the filter sheet edits them (ConsentValueHolder keeps them). */
typealias FiltersState = app.feedback.reasons.ConsentState
