/*
 * Resumable frame for AuthRepository.loginWithEmail: resuming re-enters that method and returns
 * the suspended marker unchanged or the final value wrapped in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoginWithEmailContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final AuthRepository owner;

  public LoginWithEmailContinuation(AuthRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resume and the step bits below it are kept.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.loginWithEmail(null, this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
