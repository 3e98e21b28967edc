// A layout's modifier materializer (materializerOf's lowered composable lambda) under the name StringFormatter gives it
package app.compose.lambda

import app.compose.runtime.NodeComposer
import app.compose.runtime.NodeUpdater

typealias Settings = (NodeUpdater, NodeComposer, Int) -> Unit
