/*
 * Four composable lambdas built once at class load, one each for filled, outlined, selected and
 * disabled text. Each wraps its own body under a fixed key with the flag false.
 */
package app.compose.screens;

import app.obnedor.actions.DispatchLambda;
import app.ui5.IntrinsicSizes;
import app.util2.ApiClientFactory;

import lambdas.Settings;

public abstract class ChipTextStyles {
    public static final Settings filledTextStyle = ApiClientFactory.createComposableLambda(IntrinsicSizes.FILLED_TEXT, false, 2069405901);
    public static final Settings outlinedTextStyle = ApiClientFactory.createComposableLambda(IntrinsicSizes.OUTLINED_TEXT, false, -231850563);
    /**
     * Unlike the other three, this body comes from DispatchLambda rather than IntrinsicSizes.
     */
    public static final Settings selectedTextStyle = ApiClientFactory.createComposableLambda(DispatchLambda.SELECTED_TEXT, false, -147687984);
    public static final Settings disabledTextStyle = ApiClientFactory.createComposableLambda(IntrinsicSizes.DISABLED_TEXT, false, -900670499);
}
