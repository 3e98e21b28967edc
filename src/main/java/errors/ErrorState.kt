package errors

/**
 * What a screen shows in place of its content when a load fails or finds nothing; the screen's
 * error view picks its text and button by the kind.
 */
abstract class ErrorState

/** The server could not be reached (no network, unknown host). */
object NoConnectionError : ErrorState()

/** Any other failure. */
object GenericError : ErrorState()

/** An empty or failed state whose button runs [action] (e.g. "find food" on an empty list). */
class ActionableError(val action: () -> Any) : ErrorState()
