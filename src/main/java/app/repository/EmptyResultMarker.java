/*
 * Stateless LoginResult available through one shared INSTANCE.
 */
package app.repository;

public final class EmptyResultMarker implements LoginResult {
    public static final EmptyResultMarker INSTANCE = new EmptyResultMarker();
}
