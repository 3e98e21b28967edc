/*
 * Empties a preferences store in one edit, as a two-argument suspend block: create binds the
 * MutablePreferences to a new instance and invoke runs it at once without suspending.
 */
package app.consent.state;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClearAllAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The MutablePreferences receiver, set only by create and cast in invokeSuspend.
     */
    public Object state;

    public ClearAllAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearAllAction action = new ClearAllAction(continuation);
        action.state = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearAllAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result rethrows here before clear runs, so the store keeps its contents.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.state;
        // The whole map is emptied, removing every key and not only the consent keys.
        preferences.clear();
        return Unit.INSTANCE;
    }
}
