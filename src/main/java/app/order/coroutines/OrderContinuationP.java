/*
 * Continuation for OrderRepository.publishRateableOrders that keeps a list and the step; on
 * resumption it returns whatever that method returns, unwrapped.
 */
package app.order.coroutines;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationP extends ContinuationImpl {
   public List list;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationP(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks resumption without altering the step.
      this.label |= Integer.MIN_VALUE;
      return this.owner.publishRateableOrders(null, this);
   }
}
