/*
 * Hands the building of a Google API client to the Auth API that kind selects. Both buildClient
 * overloads take the library's builder from libraryBuilder and pass their arguments through
 * unchanged, so this class keeps no state besides kind.
 */
package app.auth.config;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds the client of one of the Auth APIs, told apart by kind: 0 the credentials API, 1 Google
 * sign-in ({@link SignInApi}), 2 the auth proxy ({@link ProxyApi}). The client is the one
 * play-services-auth builds for that API.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ClientBuilder extends Api.AbstractClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }

    // Looked up again on every call rather than cached.
    private Api.AbstractClientBuilder libraryBuilder() {
        switch (kind) {
            case 0:
                return Auth.CREDENTIALS_API.zaa();
            case 1:
                return Auth.GOOGLE_SIGN_IN_API.zaa();
            // Any kind other than 0 and 1 gets the auth proxy's builder.
            default:
                return AuthProxy.API.zaa();
        }
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return libraryBuilder().buildClient(context, looper, clientSettings, options, connectionCallbacks,
                connectionFailedListener);
    }

    // The overload that takes the internal callback types goes to the same library builder as the
    // first one.
    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        return libraryBuilder().buildClient(context, looper, clientSettings, options, connectionCallbacks,
                connectionFailedListener);
    }
}
