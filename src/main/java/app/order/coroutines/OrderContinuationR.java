/*
 * Keeps a list, an iterator, the current item and a flag while OrderRepository.emitChangedOrders
 * is suspended; invokeSuspend re-enters that method with false and itself and returns its result
 * directly.
 */
package app.order.coroutines;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OrderContinuationR extends ContinuationImpl {
   public OrderRepository repository;
   public List list;
   public Iterator iterator;
   public Object item;
   public boolean flag;
   public Object result;
   public int label;
   public final OrderRepository owner;

   public OrderContinuationR(OrderRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks resumption, and the step number stays in the low bits.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emitChangedOrders(false, this);
   }
}
