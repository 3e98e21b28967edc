/*
 * Holds the suspended state of CacheWorker.saveEntries between steps: the worker, current entry,
 * map, iterator and element survive each suspension, and resuming re-enters saveEntries with this
 * same object.
 */
package app.cache.sync;

import java.util.Iterator;
import java.util.Map;

import app.cache.model.CacheEntry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntriesSaveContinuation extends ContinuationImpl {
    public CacheWorker savedWorker;
    public CacheEntry entry;
    public Map entries;
    public Iterator iterator;
    public Object element;
    public Object result;
    public int label;
    public final CacheWorker worker;

    public EntriesSaveContinuation(CacheWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells saveEntries it is being resumed, so it reuses this object and
        // its stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.worker.saveEntries(this);
    }
}
