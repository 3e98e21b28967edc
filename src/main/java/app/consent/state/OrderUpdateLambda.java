/*
 * Captures a repository, an order id and a target state, so that a later call with only a
 * continuation runs OrderRepositoryKt.updateOrderState on them.
 */
package app.consent.state;

import com.app.tgtg.model.remote.order.OrderState;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class OrderUpdateLambda implements Function1 {
    public final OrderState state;
    public final OrderDao repository;
    public final String orderId;
    public final boolean flag;

    public OrderUpdateLambda(OrderDao repository, String str, OrderState orderState) {
        this.repository = repository;
        this.orderId = str;
        this.state = orderState;
        // The only constructor fixes this to false, so every update through this class passes
        // false as its fourth argument.
        this.flag = false;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        OrderDao repository = this.repository;
        // Throws NullPointerException on a null repository before updateOrderState is reached.
        repository.getClass();
        return OrderRepositoryKt.updateOrderState(repository, this.orderId, this.state, this.flag, continuation);
    }
}
