/*
 * Queued task that takes one result from a ResultFuture, turning any throwable into a
 * ComponentHostT. It adds that result to the listener's results queue only while the future is
 * still among the listener's active plans.
 */
package app.net;

import io.QueuedTask;

public final class DeferredTask extends QueuedTask {
    public final ResultFuture source;
    public final OrderLongClickListener cache;

    public DeferredTask(String str, ResultFuture resultFuture, OrderLongClickListener orderLongClickListener) {
        super(str, true);
        this.source = resultFuture;
        this.cache = orderLongClickListener;
    }

    @Override // io.QueuedTask
    public final long runTask() {
        try {
            ResultFuture resultFuture = this.source;
            ComponentHostT result;
            try {
                result = resultFuture.getResult();
            } catch (Throwable th) {
                // A failure becomes a value that holds the future and the throwable, so the rest
                // of the task runs the same way on success and on failure.
                result = new ComponentHostT(resultFuture, null, th, 2);
            }
            OrderLongClickListener listener = this.cache;
            // A future that has left activePlans has its result dropped instead of queued.
            if (listener.activePlans.contains(resultFuture)) {
                listener.results.put(result);
            }
            return -1L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions from the result queue pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
