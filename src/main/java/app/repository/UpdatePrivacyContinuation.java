/*
 * Resumable frame for UserRepository.updatePrivacy: resuming re-enters that method with false and
 * returns its value unboxed.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdatePrivacyContinuation extends ContinuationImpl {
  public UserRepository savedOwner;
  public Object result;
  public int label;

  public final UserRepository owner;

  public UpdatePrivacyContinuation(UserRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resume and the lower step bits are kept as they were.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.updatePrivacy(false, this);
    return value;
  }
}
