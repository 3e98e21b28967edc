/*
 * Carries the saved state of OrderRepository.cancelOrder across suspension and re-enters that
 * method with itself when resumed.
 */
package app.order.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationC extends ContinuationImpl {
   public Object value;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationC(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, and the low bits still hold where cancelOrder left off.
      this.label |= Integer.MIN_VALUE;
      return this.owner.cancelOrder(null, this);
   }
}
