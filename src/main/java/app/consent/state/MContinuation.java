/*
 * Resumption frame for OrderRepositoryKt.loadOrders that carries the id list and owner across
 * suspension; invokeSuspend stores the result, flags label's sign bit, and re-enters loadOrders.
 */
package app.consent.state;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MContinuation extends ContinuationImpl {
    public List items;
    public OrderLongClickListener owner;
    public int label;
    public Object result;

    protected MContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return OrderRepositoryKt.loadOrders(null, null, this);
    }
}
