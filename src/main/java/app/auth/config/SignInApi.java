/*
 * Holds one Api constant named Auth.GOOGLE_SIGN_IN_API, created once at class load from
 * ClientBuilder(1) paired with a fresh ClientKey.
 */
package app.auth.config;

import com.google.android.gms.common.api.Api;

public abstract class SignInApi {
    public static final Api GOOGLE_SIGN_IN_API;

    static {
        Api.ClientKey apiCallbacks = new Api.ClientKey();
        new ClientBuilder(0);
        GOOGLE_SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API", new ClientBuilder(1), apiCallbacks);
    }
}
