/*
 * Suspension frame for FlowDispatch.dispatch: on resume it saves the result, sets the sign bit of
 * label to mark a resumption, and re-enters dispatch with this frame.
 */
package app.consent.state;

import app.dispatch.FlowDispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FContinuation extends ContinuationImpl {
    public final FlowDispatch function;

    public Object result;
    public int label;

    public FContinuation(FlowDispatch function, Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return function.dispatch(null, this);
    }
}
