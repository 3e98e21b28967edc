package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.activities.base.MainState;

import app.coroutines.SuspendLambda;

import kotlin.ResultKt;

import app.continuation.Continuation;

import app.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that applies each MainState's bottom inset, then calls update().
 */
public final class QuantityUpdateCoroutine extends SuspendLambda implements Function2 {
    public Object state;
    public final FetchItemPageCont owner;

    public QuantityUpdateCoroutine(FetchItemPageCont fetchItemPageCont, Continuation continuation) {
        super(2, continuation);
        this.owner = fetchItemPageCont;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((QuantityUpdateCoroutine) create((MainState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The emitted state is carried on the new instance for invokeSuspend to read.
        QuantityUpdateCoroutine quantityUpdateCoroutine = new QuantityUpdateCoroutine(this.owner, continuation);
        quantityUpdateCoroutine.state = value;
        return quantityUpdateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Set before update() runs, so anything update() reads from bottomInset is already
        // current.
        this.owner.bottomInset = ((MainState) this.state).bottom;
        FetchItemPageCont fetchItemPageCont = this.owner;
        fetchItemPageCont.update();
        return Unit.INSTANCE;
    }
}
