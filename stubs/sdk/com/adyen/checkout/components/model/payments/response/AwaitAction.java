// Stand-in for Adyen Checkout 4's components-core (not served by the registry): only what the app
// calls. The shopper confirms the payment in another app (MB Way, Blik) while the app waits.
package com.adyen.checkout.components.model.payments.response;

import org.json.JSONObject;

public class AwaitAction extends Action {
    public static final String ACTION_TYPE = "await";

    public static final Serializer<AwaitAction> SERIALIZER = new Serializer<AwaitAction>() {
        @Override
        public JSONObject serialize(AwaitAction modelObject) {
            return Action.SERIALIZER.serialize(modelObject);
        }

        @Override
        public AwaitAction deserialize(JSONObject jsonObject) {
            AwaitAction action = new AwaitAction();
            action.readFields(jsonObject);
            return action;
        }
    };
}
