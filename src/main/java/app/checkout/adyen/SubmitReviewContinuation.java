/*
 * Resumes a suspended createPayment call on the order payment repository, passing this
 * continuation in.
 */
package app.checkout.adyen;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitReviewContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderPaymentRepository repository;

    public SubmitReviewContinuation(OrderPaymentRepository orderPaymentRepository, Continuation continuation) {
        super(continuation);
        this.repository = orderPaymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption while its low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        Object createPayment = this.repository.createPayment(null, null, null, null, this);
        // The suspension marker passes through unchanged; any finished value is boxed in a Result.
        return createPayment == CoroutineSingletons.COROUTINE_SUSPENDED ? createPayment : new Result<>(createPayment);
    }
}
