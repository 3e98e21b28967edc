/*
 * Carries CacheWorker.loadPage across a suspension: result keeps the value it resumes with, label
 * records the step reached, and invokeSuspend re-enters loadPage with this same object.
 */
package app.cache.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public CacheWorker savedWorker;
    public Object result;
    public int label;
    public final CacheWorker worker;

    public PageLoadContinuation(CacheWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed so the state machine reuses it
        this.label |= Integer.MIN_VALUE;
        return this.worker.loadPage(this);
    }
}
