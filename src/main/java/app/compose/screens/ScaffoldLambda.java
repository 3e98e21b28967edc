/*
 * A two-argument suspend lambda over a pointer input scope that does no pointer work. invoke
 * builds a fresh instance bound to the given continuation and runs its body at once. The body
 * rethrows a failed resume value or returns Unit, and never suspends.
 */
package app.compose.screens;

import kotlin.ResultKt;
import app.coroutines.SuspendLambda;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ScaffoldLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScaffoldLambda(continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a PointerInputScope.
        PointerInputScope pointerScope = (PointerInputScope) obj;
        return ((ScaffoldLambda) create(pointerScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is thrown here; otherwise the lambda finishes with Unit.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
