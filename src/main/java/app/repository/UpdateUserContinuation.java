/*
 * Resumable frame for UserRepository.updateUser: resuming re-enters that method and returns its
 * value unboxed.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateUserContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final UserRepository owner;

  public UpdateUserContinuation(UserRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORing in the sign bit flags a resume and leaves the step bits untouched.
    this.label |= Integer.MIN_VALUE;
    return owner.updateUser(null, null, null, null, this);
  }
}
