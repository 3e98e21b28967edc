/*
 * Saves the repository, order id and state of a suspended OrderRepositoryKt.updateOrderState call
 * and calls that function again with itself when resumed.
 */
package app.consent.state;

import an.ContinuationImpl;
import com.app.tgtg.model.remote.order.OrderState;

public final class OrderUpdateContinuation extends ContinuationImpl {
    public OrderDao repository;
    public int label;
    public String orderId;
    public Object result;
    public OrderState state;

    protected OrderUpdateContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 on the label is the resume marker; the other arguments go in as null and false.
        this.label = this.label | Integer.MIN_VALUE;
        return OrderRepositoryKt.updateOrderState(null, null, null, false, this);
    }
}
