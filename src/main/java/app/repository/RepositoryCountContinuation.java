/*
 * Holds the resume point of a suspended DiscoverRepository.removeHiddenStore call and calls it
 * again, passing null as the other argument and itself as the continuation.
 */
package app.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCountContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final DiscoverRepository repository;

  public RepositoryCountContinuation(DiscoverRepository discoverRepository, Continuation continuation) {
    super(continuation);
    this.repository = discoverRepository;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    result = this.repository.removeHiddenStore(null, this);
    // The suspension marker passes through; a finished value v is returned as Result(v).
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
      return result;
    return (Object)new Result(result);
  }
}
