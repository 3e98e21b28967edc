// R8 short name of the app's merged constant lambdas used by the compiled Compose bodies; h is the rating bar's default star handler, which does nothing.
package ya

object g_2 {
    @JvmField
    val h: (Int) -> Unit = {}
}
