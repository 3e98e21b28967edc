package errors

import app.feedback.reasons.ApiError2

// The impact screens' names for the error states (errors/ErrorStates.kt):
/** What a screen shows in place of its content when a load fails or finds nothing. */
typealias ErrorState = ApiError2

/** An empty or failed state whose button runs the action (e.g. "find food" on an empty list). */
typealias ActionableError = ErrorWithAction
