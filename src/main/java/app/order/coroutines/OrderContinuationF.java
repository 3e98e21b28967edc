/*
 * Keeps three slots of saved state plus the label for OrderRepository.fetchCurrentOrders, and on
 * resumption calls that method again with itself.
 */
package app.order.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationF extends ContinuationImpl {
   public Object first;
   public Object second;
   public Object third;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationF(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR leaves the step number intact and adds the sign bit as the resumption flag.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchCurrentOrders(this);
   }
}
