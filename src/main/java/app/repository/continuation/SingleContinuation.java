/*
 * Paused state of ResultRepository.find, holding only the repository, the delivered result and
 * label. Resuming saves the value, sets the sign bit of label and calls find again with this
 * object so it continues past its last suspension.
 */
package app.repository.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code ResultRepository.find}.
 */
public final class SingleContinuation extends ContinuationImpl {
    public ResultRepository instance;
    public Object result;
    public final /* synthetic */ ResultRepository this$0;
    public int label;

    public SingleContinuation(ResultRepository resultRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = resultRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.find(this);
    }
}
