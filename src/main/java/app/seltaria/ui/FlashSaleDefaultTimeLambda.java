/*
 * Coroutine body that formats a zero-millisecond countdown through the activity and writes the
 * text into a Compose MutableState, so anything reading that state recomposes with it.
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

public final class FlashSaleDefaultTimeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final SeltaRiaItemActivity activity;

    public FlashSaleDefaultTimeLambda(MutableState state, SeltaRiaItemActivity activity, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per launch keeps the same state and activity and binds the new
        // continuation; the scope argument is not used.
        return new FlashSaleDefaultTimeLambda(this.state, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlashSaleDefaultTimeLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the UI state is touched.
        ResultKt.throwOnFailure(obj);
        // formatCountdown is a static helper that takes the activity explicitly; here the duration
        // is fixed at 0L rather than read from a field.
        String formatted = SeltaRiaItemActivity.formatCountdown(this.activity, 0L);
        // Writing the MutableState is what makes readers of it recompose with the new text.
        this.state.setValue(formatted);
        return Unit.INSTANCE;
    }
}
