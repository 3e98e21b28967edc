package app.compose.screens;

import app.consent.state.CoroutineUtils;
import app.coroutines.SuspendLambda;

import continuation.Continuation;

import functions.ComposableFunction3;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

import scope.CoroutineScope;
import kotlin.ResultKt;

/**
 * Three-argument suspend lambda: scope, drag value, continuation.
 */
public final class SliderDragLambda extends SuspendLambda implements ComposableFunction3 {
    public CoroutineScope dragState;
    public float dragValue;
    public final SliderState owner;

    public SliderDragLambda(SliderState sliderState, Continuation continuation) {
        super(3, continuation);
        this.owner = sliderState;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Any Number is accepted and converted to float.
        float floatValue = ((Number) obj2).floatValue();
        Continuation continuation = (Continuation) obj3;
        // A fresh lambda per call copies in the scope and value, so concurrent drags share no
        // fields.
        SliderDragLambda lambda = new SliderDragLambda(this.owner, continuation);
        lambda.dragState = coroutineScope;
        lambda.dragValue = floatValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = this.dragState;
        float f = this.dragValue;
        // The update is launched as its own coroutine in the scope. This body returns Unit without
        // waiting for it.
        CoroutineUtils.launch(coroutineScope, null, null, new DragUpdateLambda(this.owner, f, null), 3);
        return Unit.INSTANCE;
    }
}
