package app.auth.config;

import app.callbacks.ApiCallbacks;

public abstract class SignInApi {
    public static final lg.d_2 GOOGLE_SIGN_IN_API;

    static {
        ApiCallbacks apiCallbacks = new ApiCallbacks();
        new ClientBuilder(0);
        // Registered under the fixed name Auth.GOOGLE_SIGN_IN_API with builder variant 1. The
        // builder created just before it is discarded.
        GOOGLE_SIGN_IN_API = new lg.d_2("Auth.GOOGLE_SIGN_IN_API", new ClientBuilder(1), apiCallbacks);
    }
}
