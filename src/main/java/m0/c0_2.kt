// R8 short name of androidx.compose.runtime.RememberManager, used by the compiled Compose bodies
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package m0

typealias c0_2 = androidx.compose.runtime.RememberManager
