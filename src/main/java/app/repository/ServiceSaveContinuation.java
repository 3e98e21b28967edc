/*
 * Holds the resume point of a suspended UserRepository.updateUser call and calls it again, passing
 * null as the other argument and itself as the continuation.
 */
package app.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceSaveContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final UserRepository service;

  public ServiceSaveContinuation(UserRepository userRepository, Continuation continuation) {
    super(continuation);
    this.service = userRepository;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    result = this.service.updateUser(null, this);
    // The suspension marker returns unchanged; a finished value v becomes Result(v).
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED)
      return result;
    return (Object)new Result(result);
  }
}
