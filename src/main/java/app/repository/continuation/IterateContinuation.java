/*
 * Continuation for PersonalListRepository.reset with an Iterator slot, so a loop in reset has
 * somewhere to keep its position while suspended. On resume it stores the value, sets the sign bit
 * of label and calls reset with itself.
 */
package app.repository.continuation;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code PersonalListRepository.reset}.
 */
public final class IterateContinuation extends ContinuationImpl {
    public PersonalListRepository instance;
    public Iterator iterator;
    public Object result;
    public final /* synthetic */ PersonalListRepository this$0;
    public int label;

    public IterateContinuation(PersonalListRepository personalListRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = personalListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reset(this);
    }
}
