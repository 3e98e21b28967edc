/*
 * Draws a progress bar whose width follows the answers page index. It reads the available size
 * from scope.b and scope.a, works out a fraction of the width, passes the target width through
 * v.h_2.a and fills a box in Colors.progress. Once progress is set, the bar takes the full width
 * and both shape arguments drop to 0. The two kind branches run identical steps, and invoke only
 * forwards to renderProgressBar.
 */
package app.demographics

import app.ui.lambdas.k1_2
import app.ui.lambdas.r_2
import app.ui.lambdas.t_2
import app.dispatch.z_2
import m0.f1_2
import m0.i_2
import m0.x_2
import theme.Colors

class ProgressBarContent(
    private val progress: f1_2<Boolean>,
    private val answers: z_2,
    private val totalSteps: Int,
    private val kind: Int
) : hn.c_2<t_2, i_2, Int, Unit> {
    fun renderProgressBar(scope: t_2, composer: i_2, flags: Int) {
        val align = vj.c_2.i
        val modifier = x0.i_2.b
        when (kind) {
            0 -> {
                // When the low bits of flags carry no change information for scope, 4 is added if
                // e(scope) reports a change and 2 otherwise.
                val changed = if ((flags and 0xe) == 0) {
                    flags or (if (!(composer as x_2).e(scope)) 2 else 4)
                } else {
                    flags
                }
                // A masked value of 18 together with y() being true leads to S() and an early
                // return, which skips all drawing below.
                if ((changed and 0x5b) == 18) {
                    val impl = composer as x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                val childData = a0.l_2(align)
                modifier.j(childData)
                val constraints = scope.b
                val density = scope.a
                // Without a usable bound from a_2.d the width is positive infinity, and maxWidth *
                // fraction stays infinite for any fraction above zero.
                val maxWidth = if (i2.a_2.d(constraints)) {
                    density.O(i2.a_2.h(constraints))
                } else {
                    Float.POSITIVE_INFINITY
                }
                // Full width once finished, otherwise the share of pages reached so far
                val fraction = if (progress.value) {
                    1.0f
                } else {
                    (answers.k().toFloat() + 1) / (totalSteps + 1)
                }
                val width = (v.h_2.a(maxWidth * fraction, null, composer, 0, 14).value as i2.d_2).b
                // Height follows the same rule as width, using a_2.c and a_2.g, but no fraction is
                // applied to it.
                val height = if (i2.a_2.c(constraints)) {
                    density.O(i2.a_2.g(constraints))
                } else {
                    Float.POSITIVE_INFINITY
                }
                r_2.a(
                    sg.a_2.y(
                        k1_2.i(k1_2.n(childData, width), height),
                        Colors.progress,
                        h0.f_2.b(if (progress.value) 0f else 2f, if (progress.value) 0f else 2f)
                    ),
                    composer, 0
                )
            }
            else -> {
                val changed = if ((flags and 0xe) == 0) {
                    flags or (if (!(composer as x_2).e(scope)) 2 else 4)
                } else {
                    flags
                }
                if ((changed and 0x5b) == 18) {
                    val impl = composer as x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                val childData = a0.l_2(align)
                modifier.j(childData)
                val constraints = scope.b
                val density = scope.a
                val maxWidth = if (i2.a_2.d(constraints)) {
                    density.O(i2.a_2.h(constraints))
                } else {
                    Float.POSITIVE_INFINITY
                }
                val fraction = if (progress.value) {
                    1.0f
                } else {
                    (answers.k().toFloat() + 1) / (totalSteps + 1)
                }
                val width = (v.h_2.a(maxWidth * fraction, null, composer, 0, 14).value as i2.d_2).b
                val height = if (i2.a_2.c(constraints)) {
                    density.O(i2.a_2.g(constraints))
                } else {
                    Float.POSITIVE_INFINITY
                }
                r_2.a(
                    sg.a_2.y(
                        k1_2.i(k1_2.n(childData, width), height),
                        Colors.progress,
                        h0.f_2.b(if (progress.value) 0f else 2f, if (progress.value) 0f else 2f)
                    ),
                    composer, 0
                )
            }
        }
    }

    override fun invoke(p1: t_2, p2: i_2, p3: Int) {
        renderProgressBar(p1, p2, p3)
    }
}
