// A layout node's property setter (ComposeUiNode.SetViewConfiguration) under the name StringFormatter gives it
package app.compose.node

import androidx.compose.ui.platform.ViewConfiguration

/** The node type, ComposeUiNode, is internal in the library; a setter on any node type fits. */
typealias NodeProperty = Nothing.(ViewConfiguration) -> Unit
