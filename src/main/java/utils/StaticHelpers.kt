// Made-up name of the Compose runtime's composableLambdaInstance (a composable lambda as lowered code builds it outside composition), used by SwitchingLambda's lowered lazy list; passes through to it
package utils

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object StaticHelpers {
    /** [block] (a lowered composable lambda) under the stable [key]; [tracked] lets it recompose on its own. */
    fun composableLambda(block: Any, tracked: Boolean, key: Int): ComposableLambda =
        composableLambdaInstance(key, tracked, block)
}
