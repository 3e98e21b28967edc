// R8 short name of the app's merged factory lambdas (kind, captured value) used by the compiled Compose bodies.
package t3

import b9.j_2

class v_2(private val kind: Int, private val captured: Any?) : () -> Any? {
    /** Kind 13 builds the flash sale page's header state from its pixel height range (collapsed..expanded). */
    override fun invoke(): Any? = when (kind) {
        13 -> (captured as IntRange).let { j_2(it.first, it.last) }
        else -> throw IllegalStateException("kind $kind")
    }
}
