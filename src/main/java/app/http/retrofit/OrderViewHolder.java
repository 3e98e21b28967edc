package app.http.retrofit;

/**
 * Retrofit's callback for an asynchronous call ({@link CallbackHandler} passes the outcome on):
 * the parsed response, or the failure that kept one from being made.
 */
public interface OrderViewHolder {
    void onResponse(OrderConverter call, Response response);

    void onFailure(OrderConverter call, Throwable t);
}
