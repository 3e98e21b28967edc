package lg;

import com.google.android.gms.common.api.Api;

/**
 * Options a Google API client may be built with and may also be built without (play-services'
 * optional API options), as the sign-in options app/auth/config/AuthConfig.java are.
 */
public interface Options extends Api.ApiOptions.Optional {
}
