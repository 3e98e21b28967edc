/*
 * Two-argument suspend lambda that runs to completion in one step. invoke produces a new instance
 * for the same owner through create and executes it immediately. invokeSuspend rethrows a failed
 * result, sets markedD on the owner, and then signals its flagSignal, keeping that order so the
 * flag is set before anything is signalled.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Sets markedD on the node, then signals its flagSignal.
public final class MarkFlagDSuspendLambdaB extends an.i_2 implements Function2 {
    public final NestedScrollNode owner;

    public MarkFlagDSuspendLambdaB(NestedScrollNode owner, ym.f_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final ym.f_2 create(Object value, ym.f_2 continuation) {
        return new MarkFlagDSuspendLambdaB(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        final MarkFlagDSuspendLambdaB create = (MarkFlagDSuspendLambdaB) create((pn.d0_2) value, (ym.f_2) continuation);
        return create.invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zm.a_2 suspended = zm.a_2.COROUTINE_SUSPENDED;
        // If the result carries a failure, it is thrown here and the node stays unchanged.
        ResultKt.throwOnFailure(result);
        NestedScrollNode owner = this.owner;
        owner.markedD = true;
        EmptySerializers.signal(owner.flagSignal);
        return Unit.a;
    }

}
