/*
 * Stores the state of CacheSyncWorker.fetchSource between suspensions, including its argument and
 * the entry being worked on, and resuming calls fetchSource again with this object so it can pick
 * up at the saved label.
 */
package app.cache.sync;

import app.cache.model.CacheEntry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceFetchContinuation extends ContinuationImpl {
    public Object argument;
    public CacheEntry entry;
    public Object result;
    public int label;
    public final CacheSyncWorker worker;

    public SourceFetchContinuation(CacheSyncWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.fetchSource(null, this);
    }
}
