/*
 * Suspended state of PersonalListRepository.initAddNewView, with four boxed Long slots that can
 * hold null as well as numbers. On resume the value lands in result, the sign bit of label is set,
 * and initAddNewView runs again with this object to continue.
 */
package app.repository.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of {@code PersonalListRepository.initAddNewView}.
 */
public final class LongContinuation extends ContinuationImpl {
    public PersonalListRepository instance;
    public Long firstValue;
    public Long secondValue;
    public Long thirdValue;
    public Long fourthValue;
    public Object result;
    public final /* synthetic */ PersonalListRepository this$0;
    public int label;

    public LongContinuation(PersonalListRepository personalListRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = personalListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initAddNewView(this);
    }
}
