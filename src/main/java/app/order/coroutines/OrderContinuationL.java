/*
 * Holds a value, a name and the step for OrderRepository.fetchAndCacheOrder. On resume it reruns
 * that method with itself and boxes any finished value in Result.
 */
package app.order.coroutines;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationL extends ContinuationImpl {
   public Object value;
   public String name;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationL(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags re-entry.
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchAndCacheOrder(null, this);
      Object outcome;
      // Only the exact suspension singleton is returned raw; every other return, null included, is
      // wrapped.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         outcome = result;
      } else {
         outcome = new Result(result);
      }

      return outcome;
   }
}
