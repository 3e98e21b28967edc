package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.activities.base.MainState;

import app.coroutines.SuspendLambda;

import kotlin.ResultKt;

import app.continuation.Continuation;

import app.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that applies each MainState's bottom inset, then calls reset().
 */
public final class QuantityResetCoroutine extends SuspendLambda implements Function2 {
    public Object state;
    public final FetchItemPageCont owner;

    public QuantityResetCoroutine(FetchItemPageCont fetchItemPageCont, Continuation continuation) {
        super(2, continuation);
        this.owner = fetchItemPageCont;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((QuantityResetCoroutine) create((MainState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The emitted state rides on the new instance, which invokeSuspend reads.
        QuantityResetCoroutine quantityResetCoroutine = new QuantityResetCoroutine(this.owner, continuation);
        quantityResetCoroutine.state = value;
        return quantityResetCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Assigned before reset(), so reset() sees the current inset, not the previous one.
        this.owner.bottomInset = ((MainState) this.state).bottom;
        FetchItemPageCont fetchItemPageCont = this.owner;
        fetchItemPageCont.reset();
        return Unit.INSTANCE;
    }
}
