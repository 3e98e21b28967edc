/*
 * Resumes a suspended getPriceSpecifications call on the order payment repository, with this
 * continuation and false as arguments.
 */
package app.checkout.adyen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OrderPaymentRepository repository;

    public ReloadItemsContinuation(OrderPaymentRepository orderPaymentRepository, Continuation continuation) {
        super(continuation);
        this.repository = orderPaymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption while its low bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever the call yields, whether the suspension marker or a value, without
        // boxing it in a Result.
        return this.repository.getPriceSpecifications(null, this, false);
    }
}
