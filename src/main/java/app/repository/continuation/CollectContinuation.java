/*
 * Stores the paused state of ResultRepository.loadPreviousData as a Kotlin coroutine continuation.
 * When resumed, invokeSuspend saves the delivered value in result, sets the sign bit of label and
 * calls loadPreviousData again with itself, so that method continues from the step label names.
 */
package app.repository.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code ResultRepository.loadPreviousData}.
 */
public final class CollectContinuation extends ContinuationImpl {
    public ResultRepository instance;
    public Object result;
    public final /* synthetic */ ResultRepository this$0;
    public int label;

    public CollectContinuation(ResultRepository resultRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = resultRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPreviousData(this);
    }
}
