/*
 * Keeps the suspended state of ResultRepository.clearStickIndex between suspension points. On
 * resume the incoming value goes into result, label gets its sign bit set, and clearStickIndex is
 * re-entered with this object as its continuation argument.
 */
package app.repository.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code ResultRepository.clearStickIndex}.
 */
public final class EmitContinuation extends ContinuationImpl {
    public ResultRepository instance;
    public Object result;
    public final /* synthetic */ ResultRepository this$0;
    public int label;

    public EmitContinuation(ResultRepository resultRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = resultRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearStickIndex(this);
    }
}
