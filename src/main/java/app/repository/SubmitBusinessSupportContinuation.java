/*
 * Resumable frame for SupportRepository.submitBusinessSupport: resuming re-enters that method and
 * returns the suspended marker unchanged or the final value wrapped in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SubmitBusinessSupportContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final SupportRepository owner;

  public SubmitBusinessSupportContinuation(SupportRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resume, keeping the lower step bits.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.submitBusinessSupport(null, this);
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
