/*
 * Holds the resume point of a suspended FlowDispatch.load call, with the same steps as
 * ExternalCacheContinuation: store the result, flag label, and call load again with null and
 * itself.
 */
package app.repository;

import app.dispatch.FlowDispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExternalCacheRefreshContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final FlowDispatch externalCache;

  public ExternalCacheRefreshContinuation(FlowDispatch flowDispatch, Continuation continuation) {
    super(continuation);
    this.externalCache = flowDispatch;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.externalCache.load(null, this);
  }
}
