// R8 short name of kotlin.jvm.functions.Function3 (a composable slot taking a Modifier), used by the compiled Compose bodies.
package hn

typealias c_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
