/*
 * Resumes OrderRepository.fetchActiveOrders with itself as the continuation and adapts that
 * method's return value for the caller.
 */
package app.order.coroutines;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationG extends ContinuationImpl {
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationG(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit to flag re-entry while the low bits keep the step.
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchActiveOrders(this);
      Object outcome;
      // The suspension marker passes through unchanged; any other value v is returned boxed as
      // Result(v).
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         outcome = result;
      } else {
         outcome = new Result(result);
      }

      return outcome;
   }
}
