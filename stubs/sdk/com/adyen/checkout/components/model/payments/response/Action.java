// Stand-in for Adyen Checkout 4's components-core (not served by the registry): only what the app
// calls. An action the shopper must take to finish a payment ("redirect", "threeDS2Fingerprint",
// "threeDS2Challenge", "qrCode", "await", ...); SERIALIZER reads the JSON the back end passes on
// and gives the subclass for the action's type.
package com.adyen.checkout.components.model.payments.response;

import com.adyen.checkout.components.model.ModelObject;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Action extends ModelObject {

    public static final Serializer<Action> SERIALIZER = new Serializer<Action>() {
        @Override
        public JSONObject serialize(Action modelObject) {
            JSONObject json = new JSONObject();
            try {
                json.putOpt("type", modelObject.getType());
                json.putOpt("paymentData", modelObject.getPaymentData());
                json.putOpt("paymentMethodType", modelObject.getPaymentMethodType());
                modelObject.writeFields(json);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json;
        }

        @Override
        public Action deserialize(JSONObject jsonObject) {
            String type = jsonObject.optString("type", "");
            Action action;
            switch (type) {
                case QrCodeAction.ACTION_TYPE:
                    action = QrCodeAction.SERIALIZER.deserialize(jsonObject);
                    break;
                case AwaitAction.ACTION_TYPE:
                    action = AwaitAction.SERIALIZER.deserialize(jsonObject);
                    break;
                default:
                    action = new GenericAction();
                    action.readFields(jsonObject);
                    break;
            }
            return action;
        }
    };

    private String type;
    private String paymentData;
    private String paymentMethodType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    void readFields(JSONObject json) {
        type = json.optString("type", null);
        paymentData = json.optString("paymentData", null);
        paymentMethodType = json.optString("paymentMethodType", null);
    }

    void writeFields(JSONObject json) throws JSONException {
    }

    /** An action of a type the stand-in has no own class for (redirect, 3DS2 and the like). */
    static final class GenericAction extends Action {
    }
}
