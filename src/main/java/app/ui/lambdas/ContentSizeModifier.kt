// What StringFormatter.measureRemainder needs of foundation's IntrinsicSizeModifier (private in the library, so not reachable by name)
package app.ui.lambdas

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** A layout modifier that sizes its one child from constraints of its own (intrinsic width/height). */
interface ContentSizeModifier {

    /** The constraints this modifier wants for its content, given the incoming [constraints]. */
    fun contentConstraints(scope: MeasureScope, measurable: Measurable, constraints: Constraints): Constraints

    /** Whether the incoming constraints bound the content's own ones. */
    fun enforceIncoming(): Boolean
}
