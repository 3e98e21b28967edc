package app.net;

/**
 * The connection a {@link ResultFuture} (one connect attempt) hands over once it has connected.
 */
public interface BaseComponentHost extends okhttp3.Connection {
}
