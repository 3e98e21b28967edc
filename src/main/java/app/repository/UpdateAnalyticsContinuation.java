/*
 * Resumable frame for UserRepository.updateAnalytics: resuming re-enters that method with false
 * and returns its value unboxed.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateAnalyticsContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final UserRepository owner;

  public UpdateAnalyticsContinuation(UserRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resume; the step bits below it stay as they were.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.updateAnalytics(false, this);
    return value;
  }
}
