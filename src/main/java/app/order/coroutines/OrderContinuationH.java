/*
 * Resumes OrderRepository.fetchOrderHistory, passing null for its two arguments and itself as the
 * continuation, and wraps a finished value in kotlin.Result.
 */
package app.order.coroutines;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationH extends ContinuationImpl {
   public OrderRepository repository;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationH(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks re-entry while keeping the resume step.
      this.label |= Integer.MIN_VALUE;
      result = this.owner.fetchOrderHistory(null, null, this);
      Object outcome;
      // COROUTINE_SUSPENDED must stay unwrapped so the caller still sees the call as pending.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         outcome = result;
      } else {
         outcome = new Result(result);
      }

      return outcome;
   }
}
