/*
 * Stores the repository, the list and the label that OrderRepository.detectBriefOrderChanges keeps
 * while suspended; resuming hands control back to that method.
 */
package app.order.coroutines;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationD extends ContinuationImpl {
   public OrderRepository repository;
   public List list;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationD(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit flags this call as a resume without touching the stored resume point.
      this.label |= Integer.MIN_VALUE;
      return this.owner.detectBriefOrderChanges(null, this);
   }
}
