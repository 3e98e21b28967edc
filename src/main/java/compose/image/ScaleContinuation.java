/*
 * Continuation frame for a suspending emit on a FlowDispatch, with label and result kept as public
 * fields between suspensions. When resumed, it records the delivered value, marks label and calls
 * the owner's emit again, passing itself as the continuation.
 */
package compose.image;

import kotlin.coroutines.Continuation;

import app.coroutines.ContinuationImpl;

import app.dispatch.FlowDispatch;

public final class ScaleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowDispatch owner;

    public ScaleContinuation(FlowDispatch fetchFragment,  Continuation continuation) {
        super(continuation);
        this.owner = fetchFragment;
    }

    @Override
    public Object invokeSuspend( Object obj) {
        this.result = obj;
        // flag the call as a resumption
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
