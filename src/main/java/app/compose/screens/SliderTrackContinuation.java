/*
 * Continuation frame for SliderState.animateTo. When resumed it keeps the result, sets the top bit
 * of resumeState, and re-enters animateTo with itself, passing null and 0.0f as the other
 * arguments.
 */
package app.compose.screens;

import app.coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SliderTrackContinuation extends ContinuationImpl {
    public SliderState pendingState;
    public Object result2;
    public int resumeState;
    public final SliderState owner2;

    public SliderTrackContinuation(SliderState sliderState, Continuation continuation) {
        super(continuation);
        this.owner2 = sliderState;
    }

    @Override // app.coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return owner2.animateTo(null, 0.0f, this);
    }
}
