/*
 * Resumable frame for UserRepository.deleteAccount: resuming re-enters that method and returns the
 * suspended marker as is, or the final value wrapped in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeleteAccountContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final UserRepository owner;

  public DeleteAccountContinuation(UserRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    Object value = owner.deleteAccount(null, this);
    // Returning the marker unchanged keeps the caller suspended; only a finished value is boxed.
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
