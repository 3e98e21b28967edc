// R8 short name of androidx.compose.material.ModalBottomSheetValue, used by the compiled Compose bodies.
package k0

typealias s1_2 = androidx.compose.material.ModalBottomSheetValue
