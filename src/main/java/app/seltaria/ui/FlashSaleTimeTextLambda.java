/*
 * Coroutine body that turns the captured time remaining into countdown text through the activity
 * and stores it in a Compose MutableState. It completes immediately with Unit and never suspends.
 * Apart from the field name it behaves exactly like FlashSaleTimeTextCopyLambda.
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

public final class FlashSaleTimeTextLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final SeltaRiaItemActivity activity;
    /**
     * Fixed at construction, so a changing countdown needs a new instance for each value.
     */
    public final long timeRemainingMs;

    public FlashSaleTimeTextLambda(long timeRemainingMs, MutableState state, SeltaRiaItemActivity activity, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.activity = activity;
        this.timeRemainingMs = timeRemainingMs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a copy with the same timeRemainingMs, state and activity and the new
        // continuation.
        return new FlashSaleTimeTextLambda(this.timeRemainingMs, this.state, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlashSaleTimeTextLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before formatting.
        ResultKt.throwOnFailure(obj);
        // For example, constructed with 90000L, every run formats 90000 ms and writes that text.
        String formatted = SeltaRiaItemActivity.formatCountdown(this.activity, this.timeRemainingMs);
        this.state.setValue(formatted);
        return Unit.INSTANCE;
    }
}
