/*
 * Holds the suspended state of OrderRepository.syncOrderStates between resumptions. invokeSuspend
 * records the resumed value, flags the label and re-enters that method with this object.
 */
package app.order.coroutines;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationB extends ContinuationImpl {
   public OrderRepository repository;
   public Object first;
   public Serializable extra;
   public Object second;
   public Object third;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationB(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in the sign bit keeps the resume point in the low bits while marking the call as a
      // resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.syncOrderStates(null, this);
   }
}
