/*
 * Coroutine body that passes two child coroutines to CoroutineUtils.launch on the captured scope
 * and then sets the visible state to true. ObserveItemFlowCoroutine receives the long state, the
 * error state and the activity. CollectStateCoroutine receives the activity and the loading and
 * success states. The body itself never suspends and returns Unit.
 */
package app.seltaria.ui;

import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.consent.state.CoroutineUtils;
import kotlin.ResultKt;

public final class SeltaRiaStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState visible;
    /**
     * A plain long passed through unchanged to ObserveItemFlowCoroutine.
     */
    public final long state;
    public final MutableState error;
    public final SeltaRiaItemActivity activity;
    public final MutableState loading;
    public final MutableState success;

    public SeltaRiaStartLambda(
        CoroutineScope scope,
        MutableState visible,
        long state,
        MutableState error,
        SeltaRiaItemActivity activity,
        MutableState loading,
        MutableState success,
        Continuation continuation
    ) {
        super(2, continuation);
        this.scope = scope;
        this.visible = visible;
        this.state = state;
        this.error = error;
        this.activity = activity;
        this.loading = loading;
        this.success = success;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every captured value goes to the copy; the children are later launched on this captured
        // scope, not on the scope argument.
        return new SeltaRiaStartLambda(this.scope, this.visible, this.state, this.error, this.activity, this.loading, this.success, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeltaRiaStartLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, so neither child is launched and visible stays
        // unchanged.
        ResultKt.throwOnFailure(obj);
        CoroutineUtils.launch(this.scope, null, null, new ObserveItemFlowCoroutine(this.state, this.error, this.activity), 3);
        CoroutineUtils.launch(this.scope, null, null, new CollectStateCoroutine(this.activity, this.loading, this.success), 3);
        // Set only after both launch calls have returned; if either call throws, visible is not
        // set.
        this.visible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
