/*
 * Holds a single shared ApiError2 subclass instance, INSTANCE, with no state of its own.
 */
package app.feedback.reasons;

public final class ReasonGroupG extends ApiError2 {
    public static final ReasonGroupG INSTANCE = new ReasonGroupG();
}
