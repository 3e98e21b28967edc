/*
 * Holds the resume point of a suspended StartupManager.syncStartup call. The cached, pending,
 * response and settings fields can carry values across a suspension. On resume syncStartup is
 * called again with false and itself.
 */
package app.repository;

import com.app.tgtg.model.remote.UserSettings;
import com.app.tgtg.model.remote.user.response.StartupResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartupContinuation extends ContinuationImpl {
  public Object cachedValue;
  public boolean fromCache;
  public Object pendingValue;
  public StartupResponse startupResponse;
  public Object result;
  public final StartupManager session;
  public UserSettings userSettings;
  public int label;

  public StartupContinuation(StartupManager startupManager, Continuation continuation) {
    super(continuation);
    this.session = startupManager;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit while keeping the state number, e.g. 2 becomes -2147483646.
    this.label |= Integer.MIN_VALUE;
    return this.session.syncStartup(false, this);
  }
}
