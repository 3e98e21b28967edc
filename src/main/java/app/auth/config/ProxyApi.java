/*
 * Holds one Api constant named Auth.PROXY_API, built once at class load from ClientBuilder(2) and
 * a new ClientKey.
 */
package app.auth.config;

import com.google.android.gms.common.api.Api;

public abstract class ProxyApi {
    public static final Api PROXY_API;

    static {
        Api.ClientKey apiCallbacks = new Api.ClientKey();
        PROXY_API = new Api("Auth.PROXY_API", new ClientBuilder(2), apiCallbacks);
    }
}
