/*
 * Continuation frame for a suspending emit on a FlowDispatch, keeping label and result as public
 * fields across suspensions. On resumption it stores the delivered value, marks label and
 * re-enters the owner's emit with itself as the continuation.
 */
package compose.image;

import kotlin.coroutines.Continuation;

import app.coroutines.ContinuationImpl;

import app.dispatch.FlowDispatch;

public final class SizeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowDispatch owner;

    public SizeContinuation(FlowDispatch fetchFragment,  Continuation continuation) {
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
