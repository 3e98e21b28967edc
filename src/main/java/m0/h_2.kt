// R8 short name of androidx.compose.runtime.ComposeNodeLifecycleCallback, used by the compiled Compose bodies
package m0

typealias h_2 = androidx.compose.runtime.ComposeNodeLifecycleCallback
