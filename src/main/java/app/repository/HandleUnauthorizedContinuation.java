/*
 * Resumable frame for UnauthorizedHandler.handleUnauthorized: resuming re-enters that method with
 * false and returns its value unboxed.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class HandleUnauthorizedContinuation extends ContinuationImpl {
  public UnauthorizedHandler savedOwner;
  public Object result;
  public int label;
  public final UnauthorizedHandler owner;

  public HandleUnauthorizedContinuation(UnauthorizedHandler this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit flags a resume while the lower step bits stay as they were.
    this.label |= Integer.MIN_VALUE;
    Object value = owner.handleUnauthorized(false, this);
    return value;
  }
}
