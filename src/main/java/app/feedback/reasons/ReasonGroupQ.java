/*
 * Singleton ApiError2 subclass exposing one shared INSTANCE and adding no members.
 */
package app.feedback.reasons;

public final class ReasonGroupQ extends ApiError2 {
    public static final ReasonGroupQ INSTANCE = new ReasonGroupQ();
}
