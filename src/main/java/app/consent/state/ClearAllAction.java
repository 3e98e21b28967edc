package app.consent.state;

import an.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ym.Continuation;
import zm.CoroutineSingletons;

public final class ClearAllAction extends SuspendLambda implements Function2 {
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
        return ((ClearAllAction) create((x3.a_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        OrderRepositoryKt.throwOnFailure(obj);
        x3.a_2 preferences = (x3.a_2) this.state;
        // c() is called before the clear; the whole map is then emptied, removing every key and
        // not only the consent keys.
        preferences.c();
        preferences.a.clear();
        return Unit.a;
    }
}
