/*
 * Continuation for OrderRepository.markOrderUnredeemed that saves a value, a name and the step; on
 * resume it calls that method again and returns its result unwrapped.
 */
package app.order.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationT extends ContinuationImpl {
   public Object value;
   public String name;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationT(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Adds the resume flag in the sign bit.
      this.label |= Integer.MIN_VALUE;
      return this.owner.markOrderUnredeemed(null, this);
   }
}
