/*
 * Resumes a suspended fetchOrderDetails call on the order payment repository, passing this
 * continuation in.
 */
package app.checkout.adyen;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderPaymentRepository repository;

    public CheckoutContinuation(OrderPaymentRepository orderPaymentRepository, Continuation continuation) {
        super(continuation);
        this.repository = orderPaymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption while its low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        Object fetchOrderDetails = this.repository.fetchOrderDetails(null, this);
        // The suspension marker passes through unchanged; any finished value is boxed in a Result.
        return fetchOrderDetails == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchOrderDetails : new Result<>(fetchOrderDetails);
    }
}
