/*
 * Holds the resume point of a suspended UserRepository.loadUser call. On resume it calls loadUser
 * again with itself and returns the value unwrapped.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceLoadContinuation extends ContinuationImpl {
  public UserRepository delegate;
  public Object result;
  public int label;
  public final UserRepository service;

  public ServiceLoadContinuation(UserRepository userRepository, Continuation continuation) {
    super(continuation);
    this.service = userRepository;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The top bit is set and the state number is kept.
    this.label |= Integer.MIN_VALUE;
    return this.service.loadUser(this);
  }
}
