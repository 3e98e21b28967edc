package app.compose.screens;

import kotlin.ResultKt;
import app.coroutines.SuspendLambda;

import continuation.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

/**
 * Two-argument suspend lambda run in a CoroutineScope and carrying a platform host.
 */
public final class SnackbarLambda extends SuspendLambda implements Function2 {
    public final androidx.compose.ui.platform.i_2 host;

    public SnackbarLambda(androidx.compose.ui.platform.i_2 platformHost, Continuation continuation) {
        super(2, continuation);
        this.host = platformHost;
    }

    @Override // app.coroutines.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The host is copied into a fresh instance per call, so runs share nothing else.
        return new SnackbarLambda(this.host, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SnackbarLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Never suspends: it checks the resumed value and returns Unit.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
