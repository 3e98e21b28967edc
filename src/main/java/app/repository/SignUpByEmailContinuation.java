/*
 * Resumable frame for AuthRepository.signUpByEmail: resuming re-enters that method and returns the
 * suspended marker as is, or the final value wrapped in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SignUpByEmailContinuation extends ContinuationImpl {
  public AuthRepository savedOwner;
  public Object result;
  public int label;

  public final AuthRepository owner;

  public SignUpByEmailContinuation(AuthRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORing in the sign bit flags a resume and leaves the step bits below it untouched.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.signUpByEmail(null, this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
