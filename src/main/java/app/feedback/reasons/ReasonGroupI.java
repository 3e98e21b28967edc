/*
 * Holds one shared instance of an ApiError2 subclass that adds no fields or methods.
 */
package app.feedback.reasons;

public final class ReasonGroupI extends ApiError2 {
    public static final ReasonGroupI INSTANCE = new ReasonGroupI();
}
