/*
 * Stores every argument of a text field call so that it can be re-invoked later as a (Composer,
 * Int) function. Each invocation replays the same stored values and flags into g0_2.q.
 */
package app.ui.textfield

import androidx.compose.runtime.Composer
import i0.r0_2
import i0.s0_2
import pn.g0_2
import x0.l_2
import yj.f_2

internal class TextFieldContent(
    private val layoutState: l_2,
    private val text: String,
    private val singleLine: Boolean,
    private val enabled: Boolean,
    private val maxLines: Int,
    private val leadingIcon: Function2<Composer, Int, Unit>?,
    private val trailingIcon: Function2<Composer, Int, Unit>?,
    private val placeholder: Function2<Composer, Int, Unit>?,
    private val textStyle: r0_2,
    private val keyboardOptions: s0_2?,
    private val onValueChange: Function1<String, Unit>,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed argument is ignored and the stored flag words are used instead. Only
     * the first flag word gets bit 0 set before it is passed through f_2.a0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        g0_2.q(
            layoutState,
            text,
            singleLine,
            enabled,
            maxLines,
            leadingIcon,
            trailingIcon,
            placeholder,
            textStyle,
            keyboardOptions,
            onValueChange,
            composer,
            f_2.a0(changedFlags or 1),
            f_2.a0(changedFlags2),
            defaultFlags
        )
    }
}
