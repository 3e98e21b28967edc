package app.net;

import okhttp3.Call;

/**
 * The call a {@link CancelableTask} watches over: when the call's timeout expires, the call is
 * cancelled.
 */
public final class OrderInfoClickListener {
    public final Call call;

    public OrderInfoClickListener(Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
