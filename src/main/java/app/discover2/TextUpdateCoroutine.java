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
 * Coroutine body that writes the formatted time left into the title view. It never suspends, so it
 * finishes in a single step.
 */
public final class TextUpdateCoroutine extends SuspendLambda implements Function2 {
    public final ViewReferences $this_collectTimerUpdates;
    public final BaseComponentHost $state;
    public final long $timeLeftMs;

    public TextUpdateCoroutine(ViewReferences viewReferences, BaseComponentHost flashSaleComponent, long timeLeftMs, Continuation continuation) {
        super(2, continuation);
        this.$this_collectTimerUpdates = viewReferences;
        this.$state = flashSaleComponent;
        this.$timeLeftMs = timeLeftMs;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance holding the same captured view, host and duration, so
        // one instance is never run twice.
        return new TextUpdateCoroutine(this.$this_collectTimerUpdates, this.$state, this.$timeLeftMs, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((TextUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before the view is touched.
        ResultKt.throwOnFailure(result);
        TextView statusText = (TextView) this.$this_collectTimerUpdates.titleView;
        statusText.setText(BaseComponentHost.formatTimeLeft(this.$state, this.$timeLeftMs));
        return Unit.INSTANCE;
    }
}
