/*
 * Holds one Settings value, built once when the class loads by createComposableLambda from the
 * demographicsButton key.
 */
package app.thanks.actions;

import app.compose.screens.AppConfigKeys;
import app.composelambda.Settings;
import app.util2.ApiClientFactory;

public abstract class AppStyles {
    public static final Settings defaultStyle = ApiClientFactory.createComposableLambda(AppConfigKeys.demographicsButton, false, -2119042305);
}
