package app.http.retrofit;

import java.io.IOException;

/**
 * Passes the outcome of a raw HTTP call on to a callback.
 */
public final class CallbackHandler implements okhttp3.Callback {
    public final OrderViewHolder callback;
    public final OrderConverter okHttpCall;

    public CallbackHandler(OrderConverter okHttpCall, OrderViewHolder callback) {
        this.okHttpCall = okHttpCall;
        this.callback = callback;
    }

    // Called when the call failed with an I/O error.
    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {

        // An exception thrown by onFailure is printed and swallowed, so it never leaves this method.
        try {
            callback.onFailure(okHttpCall, e);
            return;
        } catch (Throwable t) {
            TypeUtils.throwIfFatal(t);
            t.printStackTrace();
        }

    }

    // Called with the raw response once it has arrived.
    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response rawResponse) {

        final Response response;
        try {
            // If parsing throws, onFailure gets the error and onResponse is never called.
            response = okHttpCall.parseResponse(rawResponse);
        } catch (Throwable t) {
            TypeUtils.throwIfFatal(t);
            try {
                callback.onFailure(okHttpCall, t);
            } catch (Throwable it) {
                TypeUtils.throwIfFatal(it);
                it.printStackTrace();
            }
            return;
        }
        // Exceptions from onResponse are only printed. They are not passed on to onFailure.
        try {
            callback.onResponse(okHttpCall, response);
        } catch (Throwable t) {
            TypeUtils.throwIfFatal(t);
            t.printStackTrace();
        }
    }
}
