// R8 short name of kotlin.jvm.functions.Function3 (composable content with composer and changed flags, suspend lambdas), used by the compiled Compose bodies; it is that type.
package hn

typealias c_2<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
