package app.thanks.actions;

import app.continuation.Continuation;
import app.coroutinecore.CoroutineScope;
import app.coroutines.SuspendLambda;
import kotlin.ResultKt;
import app.intrinsics.CoroutineSingletons;
import app.runtime.MutableState;

import com.app.tgtg.activities.demographics.thanks.DemographicsThanksFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sets the captured thanksShown state to true when run. It never suspends.
 */
public final class ThanksFlagContinuation extends SuspendLambda implements Function2 {
    public final MutableState $thanksShown;

    public ThanksFlagContinuation(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$thanksShown = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets a fresh instance that carries the same captured state.
        return new ThanksFlagContinuation(this.$thanksShown, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThanksFlagContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before touching any state.
        ResultKt.throwOnFailure(obj);
        int code = DemographicsThanksFragment.DEFAULT_CODE;
        this.$thanksShown.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
