/*
 * Resumable frame for AuthRepository.authByToken: resuming re-enters that method and returns the
 * suspended marker or the final value wrapped in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AuthByTokenContinuation extends ContinuationImpl {
  public AuthRepository savedOwner;
  public Object result;
  public int label;
  public final AuthRepository owner;

  public AuthByTokenContinuation(AuthRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Stores the value or failure delivered on resume before the method is entered again.
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    Object value = owner.authByToken(null, this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
