// R8 short name of the release build's outlined layout-node updates and string joins, used by the compiled Compose bodies; passes through to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j9

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object i_2 {
    // Sets the node's measure policy, density, layout direction, view configuration and locals, ends the
    // updates (reusing back on) and hands the modifier materializer its updater.
    @JvmStatic
    fun s(
        composer: Composer,
        name: String,
        policyComposer: Composer,
        measurePolicy: MeasurePolicy,
        setMeasurePolicy: (Any, MeasurePolicy) -> Unit,
        densityComposer: Composer,
        density: Density,
        setDensity: (Any, Density) -> Unit,
        layoutDirectionComposer: Composer,
        layoutDirection: LayoutDirection,
        setLayoutDirection: (Any, LayoutDirection) -> Unit,
        viewConfigurationComposer: Composer,
        viewConfiguration: ViewConfiguration,
        setViewConfiguration: (Any, ViewConfiguration) -> Unit,
        reusingComposer: Composer,
        updaterName: String,
        skippableComposer: Composer
    ): SkippableUpdater<Any> {
        requireNotNull(composer) { name }
        Updater<Any>(policyComposer).set(measurePolicy, setMeasurePolicy)
        Updater<Any>(densityComposer).set(density, setDensity)
        Updater<Any>(layoutDirectionComposer).set(layoutDirection, setLayoutDirection)
        Updater<Any>(viewConfigurationComposer).set(viewConfiguration, setViewConfiguration)
        // The composition locals the node's modifiers read (scrolling reads the density), as
        // a0.a_2.s sets them.
        Updater<ComposeUiNode>(viewConfigurationComposer)
            .set(viewConfigurationComposer.currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        reusingComposer.enableReusing()
        requireNotNull(skippableComposer) { updaterName }
        return SkippableUpdater(skippableComposer)
    }

    @JvmStatic
    fun h(a: String, b: Int): String = a + b
}
