/*
 * Holds the resume point of a suspended AppRepository.getStringValue call. On resume it calls
 * getStringValue again with a null key argument and itself, and returns that value unwrapped.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringKeyContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final AppRepository source;

    public StringKeyContinuation(AppRepository appRepository, Continuation continuation) {
        super(continuation);
        source = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return source.getStringValue(null, (Continuation) this);
    }
}
