package errors

import app.feedback.reasons.ApiError2

// The impact screens' names for the error states (errors/ErrorStates.kt):
/** What a screen shows in place of its content when a load fails or finds nothing. */
typealias ErrorState = ApiError2

/** The empty state of a screen with nothing to show yet, whose button runs the action (e.g. "find food"). */
class ActionableError(val action: () -> Any) : ApiError2()
