package app.discover2;

import com.app.tgtg.model.remote.item.response.SeltaRiaItem;

import app.lambdas.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutines.CoroutineScope;

import app.continuations.Continuation;

import app.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that binds the collect state for a flash-sale item. It runs in one step and
 * always passes true as the final flag.
 */
public final class FlashSaleCoroutine extends SuspendLambda implements Function2 {
    public final BaseComponentHost $state;
    public final FlashSaleComponent component;
    public final SeltaRiaItem item;

    public FlashSaleCoroutine(FlashSaleComponent flashSaleComponent, BaseComponentHost state, SeltaRiaItem seltaRiaItem, Continuation continuation) {
        super(2, continuation);
        this.component = flashSaleComponent;
        this.$state = state;
        this.item = seltaRiaItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlashSaleComponent flashSaleComponent = this.component;
        BaseComponentHost state = this.$state;
        SeltaRiaItem seltaRiaItem = this.item;
        return new FlashSaleCoroutine(flashSaleComponent, state, seltaRiaItem, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((FlashSaleCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before any binding happens.
        ResultKt.throwOnFailure(result);
        // The trailing true is fixed here; this coroutine has no path that passes false.
        FlashSaleComponent.bindCollectState(this.component, this.$state, this.item, true);
        return Unit.INSTANCE;
    }
}
