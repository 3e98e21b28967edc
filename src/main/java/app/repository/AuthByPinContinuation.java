/*
 * Resumable frame for AuthRepository.authByPin: resuming re-enters that method and returns the
 * suspended marker unchanged or the final value boxed in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AuthByPinContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public AuthRepository savedOwner;
  public final AuthRepository owner;

  public AuthByPinContinuation(AuthRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    Object value = owner.authByPin(null, this);
    // The marker is passed up as is so the caller stays suspended; only a finished value gets
    // boxed.
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
