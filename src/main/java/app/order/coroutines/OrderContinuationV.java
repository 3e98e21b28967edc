/*
 * Continuation of OrderRepository.syncServerTime that holds only the resumed value and the step;
 * resumption calls that method again and returns its value directly.
 */
package app.order.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationV extends ContinuationImpl {
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationV(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit marks this call as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.owner.syncServerTime(this);
   }
}
