/*
 * Holds the resume point of a suspended ImpressionTracker.recordSession call. On resume it calls
 * the static recordSession with the tracker and itself, and returns that call's value directly.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimestampContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ImpressionTracker clock;
  public Long timestamp;

  public TimestampContinuation(ImpressionTracker impressionTracker, Continuation continuation) {
    super(continuation);
    this.clock = impressionTracker;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return ImpressionTracker.recordSession(this.clock, this);
  }
}
