/*
 * Continuation for OrderRepositoryKt.syncOrders: it records the resume result and calls syncOrders
 * again with null, 0 and itself.
 */
package app.consent.state;

import an.ContinuationImpl;

public final class OrderSyncContinuation extends ContinuationImpl {
    public Object source;
    public int label;
    public Object result;

    protected OrderSyncContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 on the label marks this call as a resume.
        this.label = this.label | Integer.MIN_VALUE;
        return OrderRepositoryKt.syncOrders(null, 0, this);
    }
}
