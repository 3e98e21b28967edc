/*
 * Holds the resume point of a suspended StartupManager.refreshStartupWithNotifications call. On
 * resume it records the result, flags label, and calls that method again with itself, returning
 * its value unwrapped.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StartupManager session;
    public StartupManager delegate;

    public SessionRefreshContinuation(StartupManager startupManager, Continuation continuation) {
        super(continuation);
        session = startupManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return session.refreshStartupWithNotifications((Continuation) this);
    }
}
