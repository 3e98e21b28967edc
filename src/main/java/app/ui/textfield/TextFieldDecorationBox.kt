/*
 * Acts as the decoration lambda of a text field, receiving the inner text field, a Composer and
 * change flags. It merges whether innerTextField changed into those flags. If the composer may
 * skip and nothing relevant changed, it skips the body. Otherwise it forwards the stored text,
 * state, icons and placeholder, plus fixed padding, to app.ui.textfield.TextFieldDecorationBox
 * with repacked flag words.
 */
package app.ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

internal class TextFieldDecorationBox(
    private val text: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val placeholder: Function2<Composer, Int, Unit>,
    private val leadingIcon: Function2<Composer, Int, Unit>,
    private val trailingIcon: Function2<Composer, Int, Unit>,
    private val flags: Int,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var changedFlags = changed

        // Bits 1 to 3 describe innerTextField. When they are unset, the composer is asked, giving
        // 4 for changed and 2 for unchanged.
        if ((changedFlags and 14) == 0) {
            changedFlags = changedFlags or if (composer.changed(innerTextField)) 4 else 2
        }

        // Example: changed=16 with an unchanged innerTextField becomes 18, and 18 and 91 is 18, so
        // the body is skipped. A changed field gives 20, and 20 and 91 is 16, so the body runs.
        if ((changedFlags and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {

            val textFieldDefaults = TextFieldDefaults

            // This gives 10 dp on the left and right with no top or bottom padding.
            val horizontalPadding = 10f
            val verticalPadding = 0f
            val contentPadding = PaddingValues(
                horizontalPadding.dp,
                verticalPadding.dp,
                horizontalPadding.dp,
                verticalPadding.dp
            )

            val visualTransformation = VisualTransformation.None

            val flagsShr3 = flags shr 3
            val flagsShl9 = flags shl 9
            val flagsShl3 = flags shl 3
            // The flag words move bit groups of the stored flags into new positions. The
            // innerTextField bits move from 1 to 3 up to 4 to 6; for example, changedFlags=4
            // contributes 4 shl 3 = 32.
            app.ui.textfield.TextFieldDecorationBox(
                text,                 // value
                innerTextField,       // innerTextField
                enabled,              // enabled
                singleLine,           // singleLine
                visualTransformation, // visualTransformation
                interactionSource,    // interactionSource
                false,                // isError
                null,                 // label
                placeholder,          // placeholder
                leadingIcon,          // leadingIcon
                trailingIcon,         // trailingIcon
                null,                 // colors
                contentPadding,       // contentPadding
                composer,             // composer
                (flagsShr3 and 14) or 0x36000 or
                        (changedFlags shl 3 and 0x70) or
                        (flagsShr3 and 896) or
                        (flagsShl3 and 7168) or
                        (flagsShl9 and 234881024) or
                        (flagsShl9 and 1879048192),
                (flags shr 21 and 14) or 3456,
                2240
            )


        }
    }
}
