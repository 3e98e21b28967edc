/*
 * Stateless LoginResult available through one shared INSTANCE.
 */
package app.repository;

public final class PendingResultMarker implements LoginResult {
    public static final PendingResultMarker INSTANCE = new PendingResultMarker();
}
