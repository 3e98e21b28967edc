/*
 * Resumable frame for StoreRepository.updateStore: on resume it re-enters that method and yields
 * the suspended marker or the finished value boxed in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UpdateStoreContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final StoreRepository owner;

  public UpdateStoreContinuation(StoreRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    Object value = owner.updateStore(null, null, null, this);
    // The marker goes up unchanged so the caller stays suspended; only a finished value is boxed.
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
