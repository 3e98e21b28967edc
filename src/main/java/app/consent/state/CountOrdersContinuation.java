/*
 * Holds the suspended state of a call into FlowDispatch.f and, when resumed, calls that same
 * method again with itself as the continuation.
 */
package app.consent.state;

import an.ContinuationImpl;
import app.dispatch.FlowDispatch;
import kotlin.coroutines.Continuation;

public final class CountOrdersContinuation extends ContinuationImpl {
    public final FlowDispatch fetcher;
    public int label;
    public Object result;

    public CountOrdersContinuation(FlowDispatch fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 is the Kotlin resume marker on a state-machine label; the first argument
        // is passed as null.
        this.label = this.label | Integer.MIN_VALUE;
        return this.fetcher.f(null, this);
    }
}
