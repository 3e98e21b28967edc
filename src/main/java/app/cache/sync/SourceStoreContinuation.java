/*
 * Keeps CacheSyncWorker.storeSource's saved worker, result and step label between suspensions, and
 * resuming hands this object back to storeSource.
 */
package app.cache.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceStoreContinuation extends ContinuationImpl {
    public CacheSyncWorker savedWorker;
    public Object result;
    public int label;
    public final CacheSyncWorker worker;

    public SourceStoreContinuation(CacheSyncWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so storeSource continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.worker.storeSource(null, this);
    }
}
