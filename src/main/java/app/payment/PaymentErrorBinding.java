package app.payment;

import co.ixbenia.sdk.IxbeNiaEvent;

import java.util.List;

/**
 * What the captcha SDK sends about one request besides the device details
 * (app/ixbenia/DeviceInfo.java): the request, the user agent, the SDK's recorded events and the
 * client's identity and key.
 */
public final class PaymentErrorBinding {
    public final String request;
    public final String userAgent;
    public final List<IxbeNiaEvent> events;
    public final String clientId;
    public final String clientVersion;
    public final String apiKey;

    public PaymentErrorBinding(String request, String userAgent, List<IxbeNiaEvent> events, String clientId,
            String clientVersion, String apiKey) {
        this.request = request;
        this.userAgent = userAgent;
        this.events = events;
        this.clientId = clientId;
        this.clientVersion = clientVersion;
        this.apiKey = apiKey;
    }
}
