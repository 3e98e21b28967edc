/*
 * Collector body that runs once for each MainState value: it copies the state's first and second
 * ints into two Compose MutableStates as boxed Integers and returns Unit without suspending.
 */
package app.seltaria.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import app.activities.base.MainState;

import kotlin.ResultKt;

public final class SaleCountersCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted MainState; create fills it in and invokeSuspend reads it, so it is null on
     * an instance that create did not make.
     */
    public Object value;
    public final MutableState firstState;
    public final MutableState secondState;

    public SaleCountersCollector(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaleCountersCollector collector = new SaleCountersCollector(this.firstState, this.secondState, continuation);
        // Storing the argument on the fresh instance is how each emission reaches invokeSuspend,
        // which itself receives only the resume result.
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a MainState; any other type fails the cast before either
        // state is written.
        return ((SaleCountersCollector) create((MainState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainState mainState = (MainState) this.value;
        // Each int is boxed before storing; for example, first 4 and second 7 put Integer 4 in
        // firstState and Integer 7 in secondState, in that order.
        this.firstState.setValue(new Integer(mainState.first));
        this.secondState.setValue(new Integer(mainState.second));
        return Unit.INSTANCE;
    }
}
