// R8 short name of androidx.compose.ui.node.ComposeUiNode.Companion (the node factory and setters), used by the compiled Compose bodies; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package r1

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// ComposeUiNode is not public: the node is typed Any here.
object g_2 {
    @JvmStatic val b: () -> Any get() = ComposeUiNode.Constructor
    @JvmStatic val d get() = ComposeUiNode.SetDensity as (Any, Density) -> Unit
    @JvmStatic val e get() = ComposeUiNode.SetMeasurePolicy as (Any, MeasurePolicy) -> Unit
    @JvmStatic val f get() = ComposeUiNode.SetLayoutDirection as (Any, LayoutDirection) -> Unit
    @JvmStatic val g get() = ComposeUiNode.SetViewConfiguration as (Any, ViewConfiguration) -> Unit
}
