/*
 * Carries the repository, an OrderResult and two other saved values while
 * OrderRepository.checkOrderChanges is suspended. On resume it re-enters that method with null for
 * the first argument.
 */
package app.order.coroutines;

import com.app.tgtg.model.remote.order.OrderResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationQ extends ContinuationImpl {
   public OrderRepository repository;
   public Object first;
   public OrderResult order;
   public Object second;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationQ(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit marks re-entry, and the lower bits keep the step.
      this.label |= Integer.MIN_VALUE;
      return this.owner.checkOrderChanges(null, this);
   }
}
