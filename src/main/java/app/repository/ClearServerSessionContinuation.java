/*
 * Resumable frame for LogoutService.clearServerSession: on resume it re-enters that method and
 * yields the suspended marker or the finished value boxed in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClearServerSessionContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final LogoutService owner;

  public ClearServerSessionContinuation(LogoutService this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORing in the sign bit marks a resume without disturbing the step bits.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.clearServerSession(this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
