// R8 short name of androidx.compose.ui.platform.InspectableValueKt (NoInspectorInfo), used by the compiled Compose bodies; passes through to it
package androidx.compose.ui.platform

object f0_2 {
    @JvmStatic val m get() = NoInspectorInfo
}
