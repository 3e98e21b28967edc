/*
 * Continuation for OrderRepository.refreshOrders, which takes only this object, so all saved state
 * sits in its fields.
 */
package app.order.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationE extends ContinuationImpl {
   public OrderRepository repository;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationE(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit marks re-entry, and the low bits keep the step refreshOrders reached.
      this.label |= Integer.MIN_VALUE;
      return this.owner.refreshOrders(this);
   }
}
