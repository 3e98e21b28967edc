/*
 * Holds the resume point of a suspended UserRepository.updateUserSettings call. On resume it calls
 * that method again, passing null for both arguments and itself as the continuation.
 */
package app.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserRepository service;

    public ServiceUpdateContinuation(UserRepository userRepository, Continuation continuation) {
        super(continuation);
        service = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        result = service.updateUserSettings(null, null, this);
        // If the call suspends again the marker goes back untouched; a finished value v is
        // returned wrapped as Result(v).
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
