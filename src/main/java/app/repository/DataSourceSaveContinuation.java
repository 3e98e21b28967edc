/*
 * Holds the resume point of a suspended SupportRepository.submitAll call and calls it again,
 * passing null as the other argument and itself as the continuation.
 */
package app.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataSourceSaveContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final SupportRepository dataSource;

  public DataSourceSaveContinuation(SupportRepository supportRepository, Continuation continuation) {
    super(continuation);
    this.dataSource = supportRepository;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    result = this.dataSource.submitAll(null, this);
    // If the call suspends again, the marker goes back as it is; a finished value v comes back as
    // Result(v).
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
      return result;
    return (Object)new Result(result);
  }
}
