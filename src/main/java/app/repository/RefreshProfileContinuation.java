/*
 * Resumable frame for UserRepository.refreshProfile: resuming re-enters that method and returns
 * its value unboxed.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshProfileContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final UserRepository owner;

  public RefreshProfileContinuation(UserRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resume; the lower step bits are left as they were.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.refreshProfile(null, this);
    return value;
  }
}
