/*
 * Resumable frame for VoucherRepository.fetchVoucherList: resuming re-enters that method and
 * returns the suspended marker as is, or the final value wrapped in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchVoucherListContinuation extends ContinuationImpl {
  public VoucherRepository savedOwner;
  public Object result;
  public int label;

  public final VoucherRepository owner;

  public FetchVoucherListContinuation(VoucherRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    Object value = owner.fetchVoucherList(this);
    // The marker passes up unchanged so the caller stays suspended; any finished value is boxed.
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
