// Stand-in for Adyen Checkout 4's components-core (not served by the registry): only what the app
// calls. A payment method as Adyen's /paymentMethods lists it ("type", "name").
package com.adyen.checkout.components.model.paymentmethods;

import com.adyen.checkout.components.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethod extends ModelObject {

    /**
     * Only "type" and "name" are read and written here, whereas Adyen's PaymentMethod also carries
     * fields such as brands and details, which this stub drops.
     */
    public static final Serializer<PaymentMethod> SERIALIZER = new Serializer<PaymentMethod>() {
        @Override
        public JSONObject serialize(PaymentMethod modelObject) {
            JSONObject json = new JSONObject();
            try {
                json.putOpt("type", modelObject.type);
                json.putOpt("name", modelObject.name);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }

        @Override
        public PaymentMethod deserialize(JSONObject jsonObject) {
            PaymentMethod method = new PaymentMethod();
            method.type = jsonObject.optString("type", null);
            method.name = jsonObject.optString("name", null);
            return method;
        }
    };

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
