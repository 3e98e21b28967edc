/*
 * Kotlin continuation for PersonalListRepository.load, carrying an Iterator slot besides the
 * repository and result fields. Resuming stores the delivered value, sets the sign bit of label
 * and calls load again with this object, whose fields give that method its saved state back.
 */
package app.repository.continuation;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code PersonalListRepository.load}.
 */
public final class GroupContinuation extends ContinuationImpl {
    public PersonalListRepository instance;
    public Iterator iterator;
    public Object result;
    public final /* synthetic */ PersonalListRepository this$0;
    public int label;

    public GroupContinuation(PersonalListRepository personalListRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = personalListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
