/*
 * Callback that receives a payment provider together with an Adyen checkout action and a Satispay
 * payload.
 */
package app.common;

import com.adyen.checkout.components.model.payments.response.Action;
import com.app.tgtg.model.remote.order.SatispayPayload;
import com.app.tgtg.model.remote.order.response.PaymentProvider;

public interface PaymentProviderCallback {
    void onPaymentAction(PaymentProvider paymentProvider, Action action, SatispayPayload satispayPayload);
}
