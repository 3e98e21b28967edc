/*
 * Continuation that re-enters FlowOperator.run. When resumed, it stores the delivered result,
 * marks label as a resumed call, and calls run again with itself as the continuation. The other
 * public fields are not touched here.
 */
package app.flow;

import app.coroutines.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.layout.FlowSlot;

public final class FlowCollectSink extends ContinuationImpl {
   public FlowSlot slot;
   public Object[] slots;
   public int index;
   public int count;
   public Object result;
   public int label;
   public final FlowOperator operator;

   public FlowCollectSink(FlowOperator operator, Continuation c) {
      super(c);
      this.operator = operator;
   }

   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // flag the resumed call in the sign bit of the label
      this.label |= Integer.MIN_VALUE;
      return this.operator.run(null, this);
   }
}
