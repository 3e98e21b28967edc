/*
 * Keeps the locals of a suspended OrderRepositoryKt.changeOrderState call across a suspension and
 * calls that function again with itself when resumed.
 */
package app.consent.state;

import an.ContinuationImpl;
import com.app.tgtg.model.remote.order.OrderState;

public final class OrderStateContinuation extends ContinuationImpl {
    public OrderState state;
    public int label;
    public boolean flag;
    public Object result;
    public Object receiver;

    protected OrderStateContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is the resume marker on the label; the leading arguments are null and false, so
        // the fields above are the only state carried over.
        this.label = this.label | Integer.MIN_VALUE;
        return OrderRepositoryKt.changeOrderState(null, null, null, false, this);
    }
}
