// R8 short name of the release build's outlined layout-node steps (node updaters, content start) and scope weights, used by the compiled Compose bodies; passes through to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a0

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration

object a_2 {
    // Sets the node's view configuration and the composition locals it resolves (as the
    // library's Layout does since the locals moved onto the node: modifier nodes such as
    // clickable read them from there), ends the updates (reusing back on) and hands the modifier
    // materializer its updater.
    @JvmStatic
    fun s(
        composer: Composer,
        viewConfiguration: ViewConfiguration,
        setViewConfiguration: (Any, ViewConfiguration) -> Unit,
        updaterComposer: Composer,
        name: String,
        skippableComposer: Composer
    ): SkippableUpdater<Any> {
        Updater<Any>(composer).set(viewConfiguration, setViewConfiguration)
        Updater<ComposeUiNode>(composer).set(composer.currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        composer.enableReusing()
        requireNotNull(updaterComposer) { name }
        return SkippableUpdater(skippableComposer)
    }

    // Materializes the node's modifier, then opens the node's content group.
    @JvmStatic
    fun u(
        changed: Int,
        content: (SkippableUpdater<Any>, Composer, Int) -> Unit,
        updater: SkippableUpdater<Any>,
        composer: Composer,
        key: Int
    ) {
        content(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    // Modifier.weight(1f) inside a Column
    @JvmStatic
    fun C(modifier: Modifier): Modifier = with(ColumnScopeInstance) { modifier.weight(1f, true) }

    // Modifier.weight(1f) inside a Row
    @JvmStatic
    fun D(modifier: Modifier): Modifier = with(RowScopeInstance) { modifier.weight(1f, true) }

    @JvmStatic
    fun j(a: String, b: Int, c: String): String = a + b + c
}
