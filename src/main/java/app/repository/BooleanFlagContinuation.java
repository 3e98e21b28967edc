/*
 * Holds the resume point of a suspended VoucherRepository.refreshActiveVouchers call. On resume it
 * calls that method again with false and itself, and returns its result directly.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BooleanFlagContinuation extends ContinuationImpl {
  public boolean refresh;
  public int label;
  public final VoucherRepository flagSource;
  public Object result;
  public Object value;

  public BooleanFlagContinuation(VoucherRepository voucherRepository, Continuation continuation) {
    super(continuation);
    this.flagSource = voucherRepository;
  }

  public final Object invokeSuspend(Object result) {
    // The resumed value is stored in value; the field named result is not written here.
    this.value = result;
    this.label |= Integer.MIN_VALUE;
    return this.flagSource.refreshActiveVouchers(false, this);
  }
}
