/*
 * Resumes OrderRepository.markNotCollected with itself, keeps the repository and a name between
 * suspensions, and boxes a finished value in kotlin.Result.
 */
package app.order.coroutines;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationS extends ContinuationImpl {
   public OrderRepository repository;
   public String name;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationS(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit flags re-entry.
      this.label |= Integer.MIN_VALUE;
      result = this.owner.markNotCollected(null, this);
      Object outcome;
      // For example, a return of v becomes Result(v), while COROUTINE_SUSPENDED is passed back
      // raw.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         outcome = result;
      } else {
         outcome = new Result(result);
      }

      return outcome;
   }
}
