package app.consent.state;

import an.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ym.Continuation;
import zm.CoroutineSingletons;

public final class SetFlagAction extends SuspendLambda implements Function2 {
    public final boolean value;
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
        return ((SetFlagAction) create((x3.a_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        OrderRepositoryKt.throwOnFailure(obj);
        ((x3.a_2) this.state).d(ConsentRepository.FLAG_KEY, new Boolean(this.value));
        return Unit.a;
    }
}
