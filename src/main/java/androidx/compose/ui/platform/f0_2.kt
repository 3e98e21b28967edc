// R8 short name of compose-ui platform statics (NoInspectorInfo, the accessibility delegate's text-field ancestor test), used by the compiled Compose bodies; passes through to them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.platform

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsProperties

object f0_2 {
    @JvmStatic val m get() = NoInspectorInfo

    // The closest parent that is a text field (its merged semantics hold editable text); the
    // layout node is not public, so it is typed Any here.
    @JvmStatic val j: (Any) -> Boolean = { node ->
        (node as LayoutNode).collapsedSemantics?.contains(SemanticsProperties.EditableText) == true
    }
}
