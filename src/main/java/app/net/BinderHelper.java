package app.net;

/**
 * The route planner a {@link ResultSource} (an exchange finder) makes its connect attempts
 * ({@link ResultFuture}s) with.
 */
public interface BinderHelper {
}
