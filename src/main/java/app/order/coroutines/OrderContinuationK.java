/*
 * Continuation of OrderRepository.markExpiredOrders; its fields keep the repository and the step
 * between suspensions, and invokeSuspend calls back into that method.
 */
package app.order.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationK extends ContinuationImpl {
   public OrderRepository repository;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationK(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with MIN_VALUE sets only the top bit and leaves the step number unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.owner.markExpiredOrders(this);
   }
}
