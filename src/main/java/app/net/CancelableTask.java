/*
 * Watchdog timeout that, when cancelled, forwards the cancel to the OrderInfoClickListener given
 * at construction.
 */
package app.net;

import timeout.WatchdogTimeout;

public final class CancelableTask extends WatchdogTimeout {
    public final OrderInfoClickListener owner;

    public CancelableTask(OrderInfoClickListener listener) {
        this.owner = listener;
    }

    @Override // timeout.WatchdogTimeout
    public final void onCancel() {
        this.owner.cancel();
    }
}
