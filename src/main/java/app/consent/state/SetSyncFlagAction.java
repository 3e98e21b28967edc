package app.consent.state;

import an.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ym.Continuation;
import zm.CoroutineSingletons;

public final class SetSyncFlagAction extends SuspendLambda implements Function2 {
    public final boolean value;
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
        return ((SetSyncFlagAction) create((x3.a_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        OrderRepositoryKt.throwOnFailure(obj);
        ((x3.a_2) this.state).d(ConsentRepository.SYNC_FLAG_KEY, new Boolean(this.value));
        return Unit.a;
    }
}
