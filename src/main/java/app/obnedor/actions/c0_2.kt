// R8 short name of the app's merged click lambdas (kind, captured callback) built by the compiled Compose bodies: kinds 12 and 29 run the captured callback.
package app.obnedor.actions

class c0_2(private val kind: Int, private val captured: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            12, 29 -> (captured as (() -> Unit)?)?.invoke()
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
