/*
 * Holds the resume point of a suspended UserRepository.getUserDetails call. On resume it stores
 * the result, flags label, and calls getUserDetails again with itself, returning that value
 * unwrapped.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceOuterContinuation extends ContinuationImpl {
    public UserRepository delegate;
    public Object result;
    public int label;
    public final UserRepository service;

    public ServiceOuterContinuation(UserRepository userRepository, Continuation continuation) {
        super(continuation);
        service = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return service.getUserDetails((Continuation) this);
    }
}
