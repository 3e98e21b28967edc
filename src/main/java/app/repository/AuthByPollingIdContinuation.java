/*
 * Resumable frame for AuthRepository.authByPollingId: on resume it re-enters that method and
 * returns whatever it gives back, unboxed.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AuthByPollingIdContinuation extends ContinuationImpl {
  public AuthRepository savedOwner;
  public Object result;
  public int label;

  public final AuthRepository owner;

  public AuthByPollingIdContinuation(AuthRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resume; the lower bits keep their step value.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.authByPollingId(null, this);
    return value;
  }
}
