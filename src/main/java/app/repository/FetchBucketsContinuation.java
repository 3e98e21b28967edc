/*
 * Resumable frame for DiscoverRepository.fetchBuckets; its extra fields hold three flags and a
 * timeout, and resuming re-enters that method and returns its value unboxed.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchBucketsContinuation extends ContinuationImpl {
  public DiscoverRepository savedOwner;
  public boolean savedFlagA;
  public boolean savedFlagB;
  public boolean savedFlagC;
  public long savedTimeout;
  public Object result;
  public int label;

  public final DiscoverRepository owner;

  public FetchBucketsContinuation(DiscoverRepository this$0, Continuation continuation) {
    super(continuation);
    this.owner = this$0;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // The sign bit flags a resume, leaving the step bits below it as they were.
    this.label |= Integer.MIN_VALUE;
    return owner.fetchBuckets(false, false, false, false, null, null, this);
  }
}
