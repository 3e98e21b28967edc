/*
 * Wraps a Satispay payload as one more variant of the shared sealed model.
 */
package app.checkout.adyen;

import com.app.tgtg.model.remote.order.SatispayPayload;

public final class SatispayPaymentModel extends SealedModel {
    public final SatispayPayload payload;

    public SatispayPaymentModel(SatispayPayload satispayPayload) {
        super(0);
        this.payload = satispayPayload;
    }
}
