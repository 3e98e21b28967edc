/*
 * Resumes a suspended getPaymentMethods call on the order payment repository, passing this
 * continuation in.
 */
package app.checkout.adyen;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateFavoriteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderPaymentRepository repository;

    public UpdateFavoriteContinuation(OrderPaymentRepository orderPaymentRepository, Continuation continuation) {
        super(continuation);
        this.repository = orderPaymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption while its low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        Object paymentMethods = this.repository.getPaymentMethods(null, null, this);
        // The suspension marker passes through unchanged; any finished value is boxed in a Result.
        return paymentMethods == CoroutineSingletons.COROUTINE_SUSPENDED ? paymentMethods : new Result<>(paymentMethods);
    }
}
