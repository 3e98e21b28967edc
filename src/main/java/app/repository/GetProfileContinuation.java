/*
 * Resumable frame for UserRepository.getProfile: on resume it re-enters that method and yields the
 * suspended marker or the finished value boxed in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GetProfileContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final UserRepository owner;

  public GetProfileContinuation(UserRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORing in the sign bit flags a resume and leaves the lower step bits untouched.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.getProfile(null, this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
