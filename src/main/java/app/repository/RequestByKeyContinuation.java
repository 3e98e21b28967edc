/*
 * Resumable frame for SupportRepository.requestByKey: on resume it re-enters that method and
 * yields the suspended marker or the finished value boxed in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RequestByKeyContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final SupportRepository owner;

  public RequestByKeyContinuation(SupportRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    Object value = owner.requestByKey(null, this);
    // The marker goes up unchanged so the caller stays suspended; any other value is boxed.
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
