/*
 * Stores the suspended state of a resumeOnDispatcher call between resumptions. On resume it saves
 * the result, sets the top bit of label, and calls that method again with null and this object.
 */
package app.http.retrofit;

import app.util2.ApiClientFactory;

// Continuation for ApiClientFactory.resumeOnDispatcher.
public final class SuspendCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ApiClientFactory.resumeOnDispatcher(null, this);
    }

    protected SuspendCallContinuation() {
        super(null);
    }
}
