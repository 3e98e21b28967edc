/*
 * Resumable frame for UserRepository.updateMarketing: on resume it re-enters that method with
 * false and returns its value unboxed.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateMarketingContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final UserRepository owner;

  public UpdateMarketingContinuation(UserRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORing in the sign bit flags a resume without touching the step bits.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.updateMarketing(false, this);
    return value;
  }
}
