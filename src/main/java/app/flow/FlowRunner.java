package app.flow;

import app.consent.state.CoroutineUtils;
import app.contact.ContactUsDialog;
import app.coroutines.SuspendLambda;
import app.coroutines.core.Continuation;
import app.scope.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Coroutine body that starts both collectors as sibling jobs in the scope it is given.
 */
public final class FlowRunner extends SuspendLambda implements Function2 {
   public Object scope;
   public final FlowSource source;
   public final ContactUsDialog dialog;
   public final Function0 firstBlock;
   public final Function0 secondBlock;

   public FlowRunner(FlowSource source, ContactUsDialog dialog, Function0 firstBlock, Function0 secondBlock, Continuation c) {
      super(2, c);
      this.source = source;
      this.dialog = dialog;
      this.firstBlock = firstBlock;
      this.secondBlock = secondBlock;
   }

   /**
    * Each start gets a fresh copy that holds the scope it runs in.
    */
   public final Continuation create(Object scope, Continuation completion) {
      FlowRunner runner = new FlowRunner(this.source, this.dialog, this.firstBlock, this.secondBlock, completion);
      runner.scope = scope;
      return runner;
   }

   public final Object invoke(Object scope, Object completion) {
      return ((FlowRunner)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      // The 3 marks both null arguments as defaults; this launch is not awaited, so both
      // collectors run at the same time.
      CoroutineUtils.launch(coroutineScope, null, null, new FirstCollector(this.source, this.dialog, this.firstBlock, null), 3);
      // Only the second job is returned to the caller.
      return CoroutineUtils.launch(coroutineScope, null, null, new SecondCollector(this.source, this.secondBlock, null), 3);
   }
}
