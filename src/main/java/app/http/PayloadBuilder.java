package app.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers the form fields of a captcha SDK request (app/ixbenia/DeviceInfo.java) in the order they
 * are added, and the headers it is sent with.
 */
public final class PayloadBuilder {
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();

    public PayloadBuilder add(String name, String value) {
        params.put(name, value);
        return this;
    }
}
