/*
 * Resumable frame for AuthRepository.logout: on resume it re-enters that method and returns its
 * value unboxed.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LogoutContinuation extends ContinuationImpl {
  public AuthRepository savedOwner;
  public Object result;
  public int label;

  public final AuthRepository owner;

  public LogoutContinuation(AuthRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORing in the sign bit flags a resume while keeping the step bits.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.logout(this);
    return value;
  }
}
