/*
 * Holds the resume point of a suspended LocationPicker.resolveLocation call. When resumed, it
 * keeps the result and calls resolveLocation again with false and itself, so the work continues
 * from the state recorded in label.
 */
package app.location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public LocationPicker delegate;

    public int label;

    public final LocationPicker repository;

    public Object result;

    public ResultContinuation(LocationPicker repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the state number, so 1 becomes Integer.MIN_VALUE + 1, which
        // marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return LocationPicker.resolveLocation(repository, false, this);
    }
}
