// R8 short name of androidx.compose.ui.platform.CompositionLocalsKt (LocalDensity, LocalLayoutDirection, LocalViewConfiguration), used by the compiled Compose bodies; passes through to it
package androidx.compose.ui.platform

object e1_2 {
    @JvmStatic val e get() = LocalDensity
    @JvmStatic val k get() = LocalLayoutDirection
    @JvmStatic val p get() = LocalViewConfiguration
}
