// R8 short name of the app's click callback wrapper (kinds 12 and 29), used by the compiled Compose bodies.
package app.obnedor.actions

import kotlin.jvm.internal.Lambda

/** Runs the wrapped callback (kind 12: the demographics back/skip, kind 29: a chevron row's tap), if any. */
class c0_2(
    val kind: Int,
    val callback: (() -> Unit)?
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
