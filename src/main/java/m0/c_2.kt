// R8 short name of androidx.compose.runtime.Anchor (a slot table position), used by the compiled Compose bodies
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package m0

typealias c_2 = androidx.compose.runtime.Anchor
