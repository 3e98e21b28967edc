/*
 * Holds the resume point of a suspended StartupManager.refreshStartup call. On resume it records
 * the result, flags label, and calls refreshStartup again with itself, returning that value as is.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StartupManager session;
    public StartupManager delegate;

    public SessionContinuation(StartupManager startupManager, Continuation continuation) {
        super(continuation);
        session = startupManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return session.refreshStartup((Continuation) this);
    }
}
