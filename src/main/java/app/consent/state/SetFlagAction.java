/*
 * Writes one boolean into the preferences store under ConsentRepository.FLAG_KEY, as a
 * two-argument suspend block. create binds the MutablePreferences to a new instance carrying the
 * value, and invoke runs the write at once.
 */
package app.consent.state;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SetFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean value;
    /**
     * Set only by create; an instance run without it fails when the cast receiver is used.
     */
    public Object state;

    public SetFlagAction(boolean z, Continuation continuation) {
        super(2, continuation);
        this.value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetFlagAction action = new SetFlagAction(this.value, continuation);
        action.state = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // After the failure check, set replaces any earlier value for the key, so calling this
        // twice keeps only the last boolean.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.state).set(ConsentRepository.FLAG_KEY, new Boolean(this.value));
        return Unit.INSTANCE;
    }
}
