// R8 short name of androidx.compose.ui.platform.ViewConfiguration, used by the compiled Compose bodies
package androidx.compose.ui.platform

typealias h2_2 = ViewConfiguration
