/*
 * Saves the repository, a name and the step while OrderRepository.redeemOrder is suspended, then
 * re-enters it with null arguments and this continuation.
 */
package app.order.coroutines;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationO extends ContinuationImpl {
   public OrderRepository repository;
   public String name;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationO(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit flags the resume.
      this.label |= Integer.MIN_VALUE;
      result = this.owner.redeemOrder(null, null, this);
      Object outcome;
      // A finished value v is returned as Result(v), while the suspension marker passes through so
      // the caller keeps waiting.
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         outcome = result;
      } else {
         outcome = new Result(result);
      }

      return outcome;
   }
}
