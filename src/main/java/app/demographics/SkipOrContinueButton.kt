/*
 * Renders the label for a question's skip or continue button, choosing text, color and style from
 * the skip flag: the skip string in Colors.secondary with m_2.d, or the continue string in
 * Colors.primary with m_2.c.
 */
package app.demographics

import app.ui.lambdas.h1_2
import c1.r_2
import com.app.tgtg.R
import h2.m_2
import k0.v4_2
import m0.i_2
import m0.x_2
import theme.Colors
import theme.Typography
import u.a1_2
import w1.z_2

internal class SkipOrContinueButton(
    private val skip: Boolean
) : hn.c_2<h1_2, i_2, Int, Unit> {
    override fun invoke(p1: h1_2, composer: i_2, p3: Int) {
        // With masked bits equal to 16 and y() true, S() runs and no text is emitted.
        if ((p3 and 0x51) == 16 && (composer as x_2).y()) {
            (composer as x_2).S()
        } else {
            val text: String
            if (skip) {
                val impl = composer as x_2
                impl.Y(807689427)
                text = sg.a_2.T0(R.string.demographics_skip_question, impl)
                impl.r(false)
            } else {
                val impl = composer as x_2
                impl.Y(807689503)
                text = sg.a_2.T0(R.string.demographics_continue, impl)
                impl.r(false)
            }
            // The chosen color goes through a1_2.b, and the a field of its value becomes the text
            // color passed into the Typography.button style.
            val textColor = (a1_2.b(
                if (skip) Colors.secondary else Colors.primary, null, null, null,
                composer, 0, 14
            ).value as r_2).a
            v4_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                z_2.a(Typography.button, textColor, null, if (skip) m_2.d else m_2.c, null, 4190206),
                composer, 0, 0, 65534
            )
        }
    }
}
