/*
 * Resumption frame for FlowDispatch.dispatch, built like FContinuation: invokeSuspend keeps the
 * result, flags label with its sign bit, and calls dispatch again with null and this frame.
 */
package app.consent.state;

import app.dispatch.FlowDispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GContinuation extends ContinuationImpl {
    public final FlowDispatch function;

    public int label;
    public Object result;

    public GContinuation(FlowDispatch function, Continuation completion) {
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
