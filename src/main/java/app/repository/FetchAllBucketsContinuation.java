/*
 * Resumable frame for DiscoverRepository.fetchAllBuckets: resuming re-enters that method and
 * returns the suspended marker unchanged or the final value wrapped in a Result.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchAllBucketsContinuation extends ContinuationImpl {
  public Object result;
  public int label;

  public final DiscoverRepository owner;

  public FetchAllBucketsContinuation(DiscoverRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    Object value = owner.fetchAllBuckets(null, null, null, this);
    // The marker goes up unchanged so the caller stays suspended; any other value is boxed.
    if (value == CoroutineSingletons.COROUTINE_SUSPENDED) return value;
    return new Result(value);
  }
}
