package app.discover2;

import android.widget.TextView;

import app.lambdas.SuspendLambda;

import kotlin.ResultKt;
import app.databinding.ViewReferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutines.CoroutineScope;

import app.continuations.Continuation;

import app.intrinsics.CoroutineSingletons;

/**
 * Does the same text update as TextUpdateCoroutine, under different field names: it formats the
 * time left and sets it on the title view in one step.
 */
public final class TextRefreshCoroutine extends SuspendLambda implements Function2 {
    public final ViewReferences binding;
    public final BaseComponentHost host;
    public final long timeLeftMs;

    public TextRefreshCoroutine(ViewReferences viewReferences, BaseComponentHost flashSaleComponent, long timeLeftMs, Continuation continuation) {
        super(2, continuation);
        this.binding = viewReferences;
        this.host = flashSaleComponent;
        this.timeLeftMs = timeLeftMs;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance holding the same captured view, host and duration, so
        // one instance is never run twice.
        return new TextRefreshCoroutine(this.binding, this.host, this.timeLeftMs, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((TextRefreshCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before the view is touched.
        ResultKt.throwOnFailure(result);
        TextView textView = (TextView) this.binding.titleView;
        BaseComponentHost flashSaleComponent = this.host;
        long timeLeftMs = this.timeLeftMs;
        textView.setText(BaseComponentHost.formatTimeLeft(flashSaleComponent, timeLeftMs));
        return Unit.INSTANCE;
    }
}
