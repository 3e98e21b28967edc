/*
 * Defers an order load until a continuation is supplied: invoke casts its argument to
 * Continuation, throwing ClassCastException for anything else, and returns what loadOrders gives
 * for the stored owner and id list.
 */
package app.consent.state;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class OrderQueryFunction implements Function1 {
    public final OrderLongClickListener owner;

    public final List ids;

    public OrderQueryFunction(OrderLongClickListener owner, List ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object continuation) {
        Continuation completion = (Continuation) continuation;
        OrderLongClickListener owner = this.owner;
        return OrderRepositoryKt.loadOrders(owner, this.ids, completion);
    }
}
