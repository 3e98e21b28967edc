/*
 * One composable lambda for list text, wrapping the LIST_TEXT body under a fixed key with the flag
 * false.
 */
package app.compose.screens;

import app.obnedor.actions.DispatchLambda;
import app.util2.ApiClientFactory;

import lambdas.Settings;

public abstract class ListTextStyles {
    public static final Settings listTextStyle = ApiClientFactory.createComposableLambda(DispatchLambda.LIST_TEXT, false, 996639038);
}
