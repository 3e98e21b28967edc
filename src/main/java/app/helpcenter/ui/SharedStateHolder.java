/*
 * Holds one static Settings object, created at class load by ApiClientFactory.create with the
 * SETTINGS key and a false flag.
 */
package app.helpcenter.ui;

import app.api.ApiClientFactory;
import app.config.AppConfigKeys;
import app.settings.Settings;

public abstract class SharedStateHolder {
    public static final Settings state = ApiClientFactory.create(AppConfigKeys.SETTINGS, false, 340856544);
}
