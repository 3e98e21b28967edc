/*
 * A single three-argument function object whose behaviour is chosen by kind. Kinds 0 and 1 draw a
 * text element from label, styled with a value read from state; they differ only in which bits of
 * flags are passed on. Kind 2 creates a node from a stored function and stores it at the anchor's
 * slot. The first constructor serves the text kinds, while the second always sets kind 2. invoke
 * casts its arguments according to kind, so callers must pass the matching types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.helpers

import app.ui.lambdas.h1_2
import c1.a
import c1.r_2
import h2.l_2
import k0.v4_2
import m0.*
import m0.d_2
import m0.i_2
import m0.j2_2
import m0.t2_2
import m0.x_2
import w1.z_2

class ButtonLambda : hn.c_2<Any?, Any?, Any?, Any?> {
    /**
     * Kind 0 takes the first drawing branch and kind 1 the second; any other value takes the node
     * path in invoke.
     */
    val kind: Int
    /**
     * Holds a String for kinds 0 and 1, and a no-argument factory function for kind 2.
     */
    val label: Any?
    val flags: Int
    /**
     * Holds a t2_2 for the text kinds and an m0.c_2 anchor for kind 2.
     */
    val state: Any?
    constructor(label: String?, flags: Int, state: t2_2<*>, kind: Int) {
        this.kind = kind
        this.label = label
        this.flags = flags
        this.state = state
    }

    constructor(function: () -> Any?, anchor: m0.c_2, flags: Int) {
        this.kind = 2
        this.label = function
        this.state = anchor
        this.flags = flags
    }

    fun renderButton(scope: h1_2, composer: i_2, changed: Int) {
        when (this.kind) {
            0 -> {
                // The early exit happens only when the bits of changed under mask 0x51 equal
                // exactly 16 and com.y() is true. For example, changed 16 or 18 qualifies, but 17
                // does not.
                if ((changed and 0x51) == 16) {
                    var com = composer as x_2
                    if (com.y()) {
                        com.S()
                        return
                    }
                }
                // The passed value is (flags shr 3) and 14. For example, flags 112 gives 14, while
                // flags 8 gives 0.
                v4_2.b(
                    label as String,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    z_2.a(
                        pd.c_2.l,
                        (((state as t2_2<*>).value) as r_2).a,
                        null,
                        null,
                        l_2(3),
                        4177918
                    ),
                    composer,
                    flags shr 3 and 14,
                    0,
                    65534
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    var com = composer as x_2
                    if (com.y()) {
                        com.S()
                        return
                    }
                }
                // Here flags is masked without shifting. For example, flags 6 passes 6, while
                // flags 17 passes 0.
                v4_2.b(
                    label as String,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    z_2.a(
                        pd.c_2.l,
                        (((state as t2_2<*>).value) as r_2).a,
                        null,
                        null,
                        l_2(3),
                        4177918
                    ),
                    composer,
                    flags and 14,
                    0,
                    65534
                )
            }
        }
    }

    /**
     * Kinds 0 and 1 share this call, and renderButton separates them. third may be any Number and
     * is converted with toInt.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (this.kind) {
            0 -> {
                renderButton(first as h1_2, second as i_2, (third as Number).toInt())
                return Unit
            }
            1 -> {
                renderButton(first as h1_2, second as i_2, (third as Number).toInt())
                return Unit
            }
            else -> {
                // The casts throw ClassCastException unless the caller passes an Applier, a j2_2
                // and a kind-2 factory.
                val applier = first as androidx.compose.runtime.Applier<Any?>
                val slots = second as j2_2
                // The factory runs on every invocation, so each call creates a fresh node.
                val comp: Any? = (label as Function0<*>).invoke()
                val anchor = state as m0.c_2
                // store the created node at the anchor's slot, then insert it and descend into it
                slots.O(slots.c(anchor), comp)
                applier.e(flags, comp)
                applier.c(comp)
                return Unit
            }
        }
    }
}
