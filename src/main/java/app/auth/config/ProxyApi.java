package app.auth.config;

import app.callbacks.ApiCallbacks;

public abstract class ProxyApi {
    public static final lg.d_2 PROXY_API;

    static {
        ApiCallbacks apiCallbacks = new ApiCallbacks();
        // Registered as Auth.PROXY_API, using builder variant 2.
        PROXY_API = new lg.d_2("Auth.PROXY_API", new ClientBuilder(2), apiCallbacks);
    }
}
