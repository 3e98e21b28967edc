/*
 * Writes one boolean into the preferences store under ConsentRepository.SYNC_FLAG_KEY, as a
 * two-argument suspend block. create copies the value into a new instance bound to the
 * MutablePreferences, and invoke runs it without suspending.
 */
package app.consent.state;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SetSyncFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;
    /**
     * The receiver being edited, stored by create; invokeSuspend casts it to MutablePreferences.
     */
    public Object state;

    public SetSyncFlagAction(boolean z, Continuation continuation) {
        super(2, continuation);
        this.value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetSyncFlagAction action = new SetSyncFlagAction(this.value, continuation);
        action.state = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetSyncFlagAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result first, so nothing is written on failure; a later set replaces
        // the earlier value.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.state).set(ConsentRepository.SYNC_FLAG_KEY, new Boolean(this.value));
        return Unit.INSTANCE;
    }
}
