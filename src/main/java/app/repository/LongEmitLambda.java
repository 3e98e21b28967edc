/*
 * Coroutine body that writes the captured long into a cache holder under the session key; it runs
 * to the end without suspending and returns Unit.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import x3.CacheHolder;
import x3.CacheKey;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LongEmitLambda extends SuspendLambda implements Function2 {
  /**
   * Holds the receiver handed to create, not a resumed value, so the body can reach the cache.
   */
  public Object result;
  public final long value;

  public LongEmitLambda(long j, Continuation completion) {
    super(2, completion);
    this.value = j;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    LongEmitLambda lambda = new LongEmitLambda(value, completion);
    // Keeping the receiver here is what lets invokeSuspend find the holder; invoke hands over the
    // CacheHolder this way.
    lambda.result = obj;
    return lambda;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The first argument must be a CacheHolder and the second a Continuation, or the casts throw
    // ClassCastException.
    return ((LongEmitLambda) create((CacheHolder) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows at once if resumed with a failed result.
    ResultKt.throwOnFailure(obj);
    CacheHolder cache = (CacheHolder) result;
    CacheKey cacheKey = ImpressionTracker.heartbeatKey;
    // For example, a captured value of 1500 is boxed and stored as Long 1500 under
    // ImpressionTracker.sessionKey.
    cache.put(ImpressionTracker.sessionKey, new Long(value));
    return Unit.a;
  }
}
