/*
 * Holds the suspended state of PersonalListRepository.getPhoneVerification, including an Iterator
 * slot alongside the repository reference. invokeSuspend records the delivered value in result,
 * sets the top bit of label and hands control back to getPhoneVerification with this same object.
 */
package app.repository.continuation;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code PersonalListRepository.getPhoneVerification}.
 */
public final class IteratorContinuation extends ContinuationImpl {
    public PersonalListRepository instance;
    public Iterator iterator;
    public Object result;
    public final /* synthetic */ PersonalListRepository this$0;
    public int label;

    public IteratorContinuation(PersonalListRepository personalListRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = personalListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPhoneVerification(this);
    }
}
