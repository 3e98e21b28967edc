/*
 * Holds the suspended state of a call into FlowDispatch.f and, when resumed, calls that same
 * method again with itself as the continuation.
 */
package app.consent.state;

import an.ContinuationImpl;
import app.dispatch.FlowDispatch;
import kotlin.coroutines.Continuation;

public final class FetchOrdersContinuation extends ContinuationImpl {
    public final FlowDispatch fetcher;
    public int label;
    public Object result;

    public FetchOrdersContinuation(FlowDispatch fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Bit 31 on the label marks this call as a resume, not a fresh start; the first argument
        // goes in as null.
        this.label = this.label | Integer.MIN_VALUE;
        return this.fetcher.f(null, this);
    }
}
