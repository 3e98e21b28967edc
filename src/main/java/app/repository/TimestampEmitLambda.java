/*
 * Coroutine body that writes a fixed timestamp into the object it is invoked with. create makes a
 * fresh instance bound to the continuation and stores the received argument in value. invoke casts
 * that argument to a_2 and runs the body at once, which calls its d method with
 * ImpressionTracker.heartbeatKey and the timestamp, then completes with Unit without suspending.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import x3.a_2;
import x3.d_2;

public final class TimestampEmitLambda extends SuspendLambda implements Function2 {
  public Object value;
  public final long timestamp;

  public TimestampEmitLambda(long timestamp, Continuation continuation) {
    super(2, continuation);
    this.timestamp = timestamp;
  }

  public final Continuation create(Object value, Continuation continuation) {
    TimestampEmitLambda timestampEmitLambda = new TimestampEmitLambda(this.timestamp, continuation);
    // Each call gets its own instance, so the stored argument is never shared between runs.
    timestampEmitLambda.value = value;
    return timestampEmitLambda;
  }

  public final Object invoke(Object holder, Object continuation) {
    // The first argument must be an a_2, or the cast throws.
    return ((TimestampEmitLambda) create((a_2) holder, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume rethrows here, so nothing is written.
    ResultKt.throwOnFailure(result);
    a_2 holder = (a_2)this.value;
    d_2 key = ImpressionTracker.heartbeatKey;
    // The long is boxed as a Long before being passed, so 1700 goes in as Long 1700.
    holder.d(ImpressionTracker.heartbeatKey, Long.valueOf(this.timestamp));
    return Unit.INSTANCE;
  }
}
