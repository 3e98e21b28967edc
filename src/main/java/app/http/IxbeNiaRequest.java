package app.http;

import java.util.Map;

/**
 * A request the captcha SDK sends: its form fields and headers (see {@link PayloadBuilder}).
 */
public final class IxbeNiaRequest {
    public final Map<String, String> params;
    public final Map<String, String> headers;

    public IxbeNiaRequest(Map<String, String> params, Map<String, String> headers) {
        this.params = params;
        this.headers = headers;
    }
}
