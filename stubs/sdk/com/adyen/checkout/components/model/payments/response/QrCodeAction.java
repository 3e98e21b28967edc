// Stand-in for Adyen Checkout 4's components-core (not served by the registry): only what the app
// calls. A QR code to scan with another app (PIX, WeChat Pay, ...).
package com.adyen.checkout.components.model.payments.response;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeAction extends Action {
    public static final String ACTION_TYPE = "qrCode";

    public static final Serializer<QrCodeAction> SERIALIZER = new Serializer<QrCodeAction>() {
        @Override
        public JSONObject serialize(QrCodeAction modelObject) {
            return Action.SERIALIZER.serialize(modelObject);
        }

        @Override
        public QrCodeAction deserialize(JSONObject jsonObject) {
            QrCodeAction action = new QrCodeAction();
            action.readFields(jsonObject);
            action.qrCodeData = jsonObject.optString("qrCodeData", null);
            action.url = jsonObject.optString("url", null);
            return action;
        }
    };

    private String qrCodeData;
    private String url;

    public String getQrCodeData() {
        return qrCodeData;
    }

    public String getUrl() {
        return url;
    }

    @Override
    void writeFields(JSONObject json) throws JSONException {
        json.putOpt("qrCodeData", qrCodeData);
        json.putOpt("url", url);
    }
}
