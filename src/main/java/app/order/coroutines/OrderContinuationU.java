/*
 * Saves the repository, a name and the step for OrderRepository.updateOrderState. On resume it
 * re-enters that method with null, null, false and itself, and wraps any finished value in Result.
 */
package app.order.coroutines;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationU extends ContinuationImpl {
   public OrderRepository repository;
   public String name;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationU(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks re-entry.
      this.label |= Integer.MIN_VALUE;
      result = this.owner.updateOrderState(null, null, false, this);
      Object outcome;
      // The suspension marker stays raw so the caller keeps waiting, and a value v returns as
      // Result(v).
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         outcome = result;
      } else {
         outcome = new Result(result);
      }

      return outcome;
   }
}
