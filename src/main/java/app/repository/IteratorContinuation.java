/*
 * Holds the resume point of a suspended UserRepository.fetchPage call. The iterator field can keep
 * a position across a suspension, and on resume fetchPage is called again with this continuation.
 */
package app.repository;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public UserRepository delegate;
    public Iterator iterator;
    public Object result;
    public int label;
    public final UserRepository service;

    public IteratorContinuation(UserRepository userRepository, Continuation continuation) {
        super(continuation);
        service = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit with the state number kept, so 3 becomes Integer.MIN_VALUE + 3.
        label |= Integer.MIN_VALUE;
        return service.fetchPage((Continuation) this);
    }
}
