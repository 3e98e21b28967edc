/*
 * Continuation for ResultRepository.initResultView, keeping a ResultValue slot alongside the
 * repository reference.
 */
package app.repository.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import results.ResultValue;

/**
 * Suspend state of {@code ResultRepository.initResultView}.
 */
public final class ResultContinuation extends ContinuationImpl {
    public ResultRepository instance;
    public ResultValue value;
    public Object result;
    public final /* synthetic */ ResultRepository this$0;
    public int label;

    public ResultContinuation(ResultRepository resultRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = resultRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with null for the first parameter, so the resumed path must take what it needs
        // from this object's fields, not from that argument.
        return this.this$0.initResultView(null, this);
    }
}
