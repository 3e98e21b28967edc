/*
 * Continuation for PersonalListRepository.getAllPersonalList with an int count slot kept across
 * suspensions. Resuming re-enters getAllPersonalList with this object.
 */
package app.repository.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code PersonalListRepository.getAllPersonalList}.
 */
public final class LoadContinuation extends ContinuationImpl {
    public PersonalListRepository instance;
    public int count;
    public Object result;
    public final /* synthetic */ PersonalListRepository this$0;
    public int label;

    public LoadContinuation(PersonalListRepository personalListRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = personalListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes 0x80000002
        // while the low bits still name the step to resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllPersonalList(this);
    }
}
