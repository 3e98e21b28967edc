/*
 * Holds a single shared ApiError2 subclass instance, INSTANCE, with no state of its own.
 */
package app.feedback.reasons;

public final class ReasonGroupP extends ApiError2 {
    public static final ReasonGroupP INSTANCE = new ReasonGroupP();
}
