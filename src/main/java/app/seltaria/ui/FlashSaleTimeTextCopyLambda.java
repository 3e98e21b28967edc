/*
 * Coroutine body that formats the stored duration as countdown text through the activity and
 * writes it into a Compose MutableState. It runs straight through without suspending, and the only
 * way it differs from the zero-duration variant is that the duration comes from the durationMs
 * captured at construction.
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

import kotlin.ResultKt;

public final class FlashSaleTimeTextCopyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final SeltaRiaItemActivity activity;
    /**
     * Milliseconds passed unchanged to formatCountdown on every run.
     */
    public final long durationMs;

    public FlashSaleTimeTextCopyLambda(long durationMs, MutableState state, SeltaRiaItemActivity activity, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.activity = activity;
        this.durationMs = durationMs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries durationMs, state and activity over, so each launch formats the same
        // duration.
        return new FlashSaleTimeTextCopyLambda(this.durationMs, this.state, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlashSaleTimeTextCopyLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, leaving the state unchanged.
        ResultKt.throwOnFailure(obj);
        String formatted = SeltaRiaItemActivity.formatCountdown(this.activity, this.durationMs);
        // The state's previous text is replaced; readers recompose with the new value.
        this.state.setValue(formatted);
        return Unit.INSTANCE;
    }
}
