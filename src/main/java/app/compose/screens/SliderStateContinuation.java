/*
 * Continuation frame for SliderState.snapTo. When resumed it stores the result, marks itself, and
 * calls snapTo again with itself as the continuation, passing null as the other argument.
 */
package app.compose.screens;

import app.coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SliderStateContinuation extends ContinuationImpl {
    public SliderState pendingState;
    public Object pendingValue;
    public Object result2;
    public int resumeState;
    public final SliderState owner2;

    public SliderStateContinuation(SliderState sliderState, Continuation continuation) {
        super(continuation);
        this.owner2 = sliderState;
    }

    @Override // app.coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Sets the top bit of resumeState and leaves the lower bits unchanged before snapTo is
        // re-entered.
        this.resumeState |= Integer.MIN_VALUE;
        return owner2.snapTo(null, this);
    }
}
