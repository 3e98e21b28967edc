package app.net;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * A fast-fallback exchange finder's shared state: the connect attempts still running and the
 * queue their results ({@link DeferredTask}) are put on.
 */
public final class OrderLongClickListener {
    public final CopyOnWriteArrayList<ResultFuture> activePlans = new CopyOnWriteArrayList<>();
    public final BlockingQueue<ComponentHostT> results = new LinkedBlockingDeque<>();
}
