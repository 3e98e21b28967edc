/*
 * Continuation for PersonalListRepository.setSubmoduleVisibility that keeps a Function1 and a
 * primitive long across suspensions; unlike the other continuations here it has no instance field.
 */
package app.repository.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * Suspend state of {@code PersonalListRepository.setSubmoduleVisibility}.
 */
public final class TransformContinuation extends ContinuationImpl {
    public Function1 transform;
    public long value;
    public Object result;
    public final /* synthetic */ PersonalListRepository this$0;
    public int label;

    public TransformContinuation(PersonalListRepository personalListRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = personalListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three leading arguments are null on re-entry, so the resumed method must read its
        // state from transform, value and result instead.
        return this.this$0.setSubmoduleVisibility(null, null, null, this);
    }
}
