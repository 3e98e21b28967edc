/*
 * Holds the resume point of a suspended LocationRepository.fetchLocationInfo call. On resume it
 * calls that method again with itself and returns its value unwrapped.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final LocationRepository manager;

  public ManagerContinuation(LocationRepository locationRepository, Continuation continuation) {
    super(continuation);
    this.manager = locationRepository;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The top bit is ORed in and the state number is kept.
    this.label |= Integer.MIN_VALUE;
    return this.manager.fetchLocationInfo(this);
  }
}
