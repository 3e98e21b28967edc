/*
 * Coroutine body that removes one key from the worker's holder, used as a CacheStore, and finishes
 * with Unit at once without ever suspending.
 */
package app.cache.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.cache.store.CacheStore;

public final class RemoveEntryAction extends SuspendLambda implements Function2 {
    public final CacheWorker worker;
    public final String key;

    public RemoveEntryAction(CacheWorker worker, String str, Continuation continuation) {
        super(2, continuation);
        this.worker = worker;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch needs its own instance; the copy keeps the same worker and key, takes the
        // new continuation, and ignores the scope argument.
        return new RemoveEntryAction(this.worker, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws before any removal
        // happens.
        return ((RemoveEntryAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it and the remove call is
        // skipped.
        ResultKt.throwOnFailure(obj);
        ((CacheStore) this.worker.holder).remove(this.key);
        return Unit.INSTANCE;
    }
}
