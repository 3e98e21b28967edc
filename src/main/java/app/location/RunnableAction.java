/*
 * Coroutine body that runs a Runnable once and completes with Unit, or with null when no Runnable
 * was given. create copies the action into a fresh instance for the given continuation, and invoke
 * runs that copy straight away. Nothing here suspends.
 */
package app.location;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RunnableAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Runnable action;

   public RunnableAction(Runnable action, Continuation continuation) {
      // Arity 2: the scope and the continuation.
      super(2, continuation);
      this.action = action;
   }

   public final Continuation create(Object value, Continuation continuation) {
      return new RunnableAction(this.action, continuation);
   }

   /**
    * The scope must be a CoroutineScope, or the cast throws.
    */
   public final Object invoke(Object scope, Object continuation) {
      return ((RunnableAction)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume rethrows here, so the action does not run.
      ResultKt.throwOnFailure(result);
      Unit unit;
      if (this.action != null) {
         // Any exception thrown by run propagates out of invokeSuspend.
         this.action.run();
         unit = Unit.INSTANCE;
      } else {
         // A null action gives a null result instead of Unit.
         unit = null;
      }

      return unit;
   }
}
