/*
 * One class serves several three-argument suspend lambdas, chosen by the step given at
 * construction. invoke casts the arguments to the types that step expects, builds a fresh instance
 * from the continuation in the third argument, and runs its invokeSuspend at once; no step
 * suspends. The fresh instance keeps the same step, except that any step outside 0 to 4 becomes 5.
 * Every step rethrows a failed result. Steps 0 to 4 then return Unit; any other step returns
 * Boolean.FALSE.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Three-argument suspend lambda whose behaviour is selected by step.
 */
public final class MultiStepSuspendLambda extends an.i_2 implements hn.c_2 {
    public final int step;

    public MultiStepSuspendLambda(int step, ym.f_2 continuation) {
        super(3, continuation);
        this.step = step;
    }

    /**
     * Called only from steps 0 and 2. Step 0 maps to 0 and every other value maps to 2, so each
     * keeps its own step.
     */
    public final Object dispatchByStep(ym.f_2 continuation) {
        switch (step) {
            case 0:
                return new MultiStepSuspendLambda(0, continuation).invokeSuspend(Unit.a);
            default:
                return new MultiStepSuspendLambda(2, continuation).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object argument1, Object argument2) {
        switch (step) {
            case 0: {
                final pn.d0_2 coroutineScope = (pn.d0_2) receiver;
                // The casts throw ClassCastException when a caller passes the wrong types, even
                // though the result depends only on step and not on the values read.
                final long velocity = ((b1.c_2) argument1).a;
                return dispatchByStep((ym.f_2) argument2);
            }
            case 1: {
                final pn.d0_2 coroutineScope = (pn.d0_2) receiver;
                final float velocity2 = ((Number) argument1).floatValue();
                final MultiStepSuspendLambda multiStepSuspendLambda2 = new MultiStepSuspendLambda(1, (ym.f_2) argument2);
                return multiStepSuspendLambda2.invokeSuspend(Unit.a);
            }
            case 2: {
                final pn.d0_2 coroutineScope = (pn.d0_2) receiver;
                final long velocity = ((b1.c_2) argument1).a;
                return dispatchByStep((ym.f_2) argument2);
            }
            case 3: {
                final pn.d0_2 coroutineScope = (pn.d0_2) receiver;
                final long velocity2 = ((i2.m_2) argument1).a;
                final MultiStepSuspendLambda multiStepSuspendLambda4 = new MultiStepSuspendLambda(3, (ym.f_2) argument2);
                return multiStepSuspendLambda4.invokeSuspend(Unit.a);
            }
            case 4: {
                // Step 4 is the only one whose receiver must be a NestedScrollNode rather than a
                // pn.d0_2.
                final NestedScrollNode coroutineScope2 = (NestedScrollNode) receiver;
                final long velocity2 = ((b1.c_2) argument1).a;
                final MultiStepSuspendLambda multiStepSuspendLambda5 = new MultiStepSuspendLambda(4, (ym.f_2) argument2);
                return multiStepSuspendLambda5.invokeSuspend(Unit.a);
            }
            default: {
                // Steps outside 0 to 4 take a Number and a Throwable, and the new instance is
                // always built with step 5; for example, step 7 runs as 5.
                final int intValue = ((Number) receiver).intValue();
                final Throwable t = (Throwable) argument1;
                final MultiStepSuspendLambda multiStepSuspendLambda6 = new MultiStepSuspendLambda(5, (ym.f_2) argument2);
                return multiStepSuspendLambda6.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (step) {
            case 0:
                zm.a_2 suspended = zm.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.a;
            case 1:
                zm.a_2 suspended1 = zm.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.a;
            case 2:
                zm.a_2 suspended2 = zm.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.a;
            case 3:
                zm.a_2 suspended3 = zm.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.a;
            case 4:
                zm.a_2 suspended4 = zm.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                return Unit.a;
            default:
                zm.a_2 suspended5 = zm.a_2.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // This is the only branch that returns something other than Unit, so callers of
                // steps outside 0 to 4 get false.
                return Boolean.FALSE;
        }
    }

}
