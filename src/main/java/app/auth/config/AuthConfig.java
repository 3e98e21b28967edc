/*
 * Immutable sign-in options made of an ID-token flag and a server client id, copied from an
 * OptionsBuilder at construction. equals and hashCode both work over the same two fields, so
 * configs built from equal builder values compare equal and hash alike.
 */
package app.auth.config;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

import lg.Options;

public final class AuthConfig implements Options {
    public static final AuthConfig DEFAULT = new AuthConfig(new OptionsBuilder(10, 0));
    public final boolean useIdToken;
    public final String serverClientId;

    public AuthConfig(OptionsBuilder optionsBuilder) {
        // The builder field is cast and unboxed, so it must hold a non-null Boolean or
        // construction throws NullPointerException; serverClientId may be null.
        this.useIdToken = ((Boolean) optionsBuilder.useIdToken).booleanValue();
        this.serverClientId = (String) optionsBuilder.serverClientId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthConfig)) {
            return false;
        }
        AuthConfig authConfig = (AuthConfig) obj;
        authConfig.getClass();
        return Objects.equal(null, null) && this.useIdToken == authConfig.useIdToken && Objects.equal(this.serverClientId, authConfig.serverClientId);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.useIdToken), this.serverClientId});
    }
}
