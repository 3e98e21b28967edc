/*
 * Holds the resume point of a suspended DiscoverRepository.getFavoritesBucket call. On resume it
 * calls that method again with null and itself, and returns its value without wrapping.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryDelegateContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final DiscoverRepository repository;

  public RepositoryDelegateContinuation(DiscoverRepository discoverRepository, Continuation continuation) {
    super(continuation);
    this.repository = discoverRepository;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Top bit set, state number kept.
    this.label |= Integer.MIN_VALUE;
    return this.repository.getFavoritesBucket(null, this);
  }
}
