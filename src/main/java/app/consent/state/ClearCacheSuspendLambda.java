/*
 * Suspend lambda that empties a DataStore MutablePreferences: invoke makes a fresh instance bound
 * to the preferences, then runs invokeSuspend on it, which clears every entry and returns Unit
 * without suspending.
 */
package app.consent.state;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearCacheSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearCacheSuspendLambda(Continuation completion) {
        super(2, completion);
    }

    /**
     * Set by create; invokeSuspend reads it, so create must run before invokeSuspend.
     */
    public Object receiver;

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each call gets its own instance, so each receiver stays separate from other clears.
        ClearCacheSuspendLambda clearCacheSuspendLambda = new ClearCacheSuspendLambda(continuation);
        clearCacheSuspendLambda.receiver = object;
        return clearCacheSuspendLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a MutablePreferences, or the cast throws ClassCastException
        // before any work runs.
        return ((ClearCacheSuspendLambda) create((MutablePreferences) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried in the resumption value, so nothing is cleared when the
        // result is a failure.
        ResultKt.throwOnFailure(object);
        MutablePreferences cacheHolder = (MutablePreferences) this.receiver;
        // Clearing completes without suspending, so Unit is returned directly.
        cacheHolder.clear();
        return Unit.INSTANCE;
    }
}
