/*
 * Re-enters OrderRepository.fetchOrderInfo on resumption and hands back either the suspension
 * marker or the finished value inside a Result.
 */
package app.order.coroutines;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationI extends ContinuationImpl {
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationI(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit flags the resume and leaves the step bits untouched.
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchOrderInfo(null, this);
      Object outcome;
      // For example, a finished value v returns as new Result(v), and the marker returns as is.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         outcome = result;
      } else {
         outcome = new Result(result);
      }

      return outcome;
   }
}
