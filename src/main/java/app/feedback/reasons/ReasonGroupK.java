/*
 * Singleton ApiError2 subclass; INSTANCE is the shared object and the class adds no members.
 */
package app.feedback.reasons;

public final class ReasonGroupK extends ApiError2 {
    public static final ReasonGroupK INSTANCE = new ReasonGroupK();
}
