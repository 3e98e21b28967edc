/*
 * Works as a one-argument callback that, given an e_2 scope, pairs four of the scope's anchors
 * with anchors of either the scope's parent or two supplied references, then passes size values to
 * the scope's a and b. The expanded state picks the source: true ties scope.e and scope.g to the
 * parent's c and e, while false ties them to topRef.c and bottomRef.e. invoke only forwards to
 * applyConstraints.
 */
package app.demographics

import app.ui.lambdas.x0_2
import app.lambdas.l0_2
import l2.e_2
import l2.f_2
import l2.u_2
import m0.f1_2
import me.i_2

internal class ConstrainedLayoutBlock(
    private val expanded: f1_2<Boolean>,
    private val topRef: f_2,
    private val bottomRef: f_2,
    private val kind: Int
) : (e_2) -> Unit {
    fun applyConstraints(scope: e_2) {
        // next always feeds the b value, but it feeds the a value only when expanded is true; the
        // collapsed case uses x0_2(4, 11) instead.
        val next = l0_2.j
        val bottom = bottomRef
        val top = topRef
        // Both branches below run identical steps, so kind does not change the outcome.
        when (kind) {
            0 -> {
                val height = if (expanded.value) {
                    val parent = scope.c
                    i_2.e(scope.e, parent.c, 0.0f, 6)
                    i_2.e(scope.g, parent.e, 0.0f, 6)
                    u_2(next)
                } else {
                    i_2.e(scope.e, top.c, 0.0f, 6)
                    i_2.e(scope.g, bottom.e, 0.0f, 6)
                    u_2(x0_2(4, 11))
                }
                scope.a(height)
                val parent = scope.c
                i_2.f(scope.d, parent.b, 0.0f, 6)
                i_2.f(scope.f, parent.d, 0.0f, 6)
                scope.b(u_2(next))
            }
            else -> {
                val height = if (expanded.value) {
                    val parent = scope.c
                    i_2.e(scope.e, parent.c, 0.0f, 6)
                    i_2.e(scope.g, parent.e, 0.0f, 6)
                    u_2(next)
                } else {
                    i_2.e(scope.e, top.c, 0.0f, 6)
                    i_2.e(scope.g, bottom.e, 0.0f, 6)
                    u_2(x0_2(4, 11))
                }
                scope.a(height)
                val parent = scope.c
                i_2.f(scope.d, parent.b, 0.0f, 6)
                i_2.f(scope.f, parent.d, 0.0f, 6)
                scope.b(u_2(next))
            }
        }
    }

    override fun invoke(p1: e_2) {
        applyConstraints(p1)
    }
}
