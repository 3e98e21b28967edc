package timeout;

import okio.AsyncTimeout;

/**
 * An okio watchdog timeout that reports its expiry as {@link #onCancel}: the call it guards is
 * cancelled when the deadline passes before the call exits.
 */
public abstract class WatchdogTimeout extends AsyncTimeout {
    public abstract void onCancel();

    @Override
    protected void timedOut() {
        onCancel();
    }
}
