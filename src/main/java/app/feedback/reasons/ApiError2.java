package app.feedback.reasons;

/**
 * Base of the error states a screen hands to its error view; each kind of error is a subclass,
 * most of them singletons.
 */
public abstract class ApiError2 {
}
