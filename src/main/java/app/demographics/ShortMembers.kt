// The release build's one-letter members of the library types this package's compiled Compose
// bodies call (the same pass-throughs as m0.x_2, l2.e_2, l2.f_2, x0.i_2, x0.l_2, c1.r_2 and i2.b_2
// declare): an extension is seen by its own package or by an import, and these bodies import only
// the types.
package app.demographics

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

// Composer (m0.x_2)

internal fun Composer.y(): Boolean = skipping

internal fun Composer.S() = skipToGroupEnd()

internal fun Composer.Y(key: Int) = startReplaceableGroup(key)

internal fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

internal fun Composer.B(): Any? = rememberedValue()

internal fun Composer.j0(value: Any?) = updateRememberedValue(value)

internal fun Composer.e(value: Any?): Boolean = changed(value)

// ConstrainScope (l2.e_2): parent, start, top, end, bottom, height, width

internal val ConstrainScope.c: ConstrainedLayoutReference get() = parent

internal val ConstrainScope.d: VerticalAnchorable get() = start

internal val ConstrainScope.e: HorizontalAnchorable get() = top

internal val ConstrainScope.f: VerticalAnchorable get() = end

internal val ConstrainScope.g: HorizontalAnchorable get() = bottom

internal fun ConstrainScope.a(dimension: Dimension) {
    height = dimension
}

internal fun ConstrainScope.b(dimension: Dimension) {
    width = dimension
}

// ConstrainedLayoutReference (l2.f_2): start, top, end, bottom

internal val ConstrainedLayoutReference.b: ConstraintLayoutBaseScope.VerticalAnchor get() = start

internal val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.HorizontalAnchor get() = top

internal val ConstrainedLayoutReference.d: ConstraintLayoutBaseScope.VerticalAnchor get() = end

internal val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.HorizontalAnchor get() = bottom

// Modifier (x0.i_2, x0.l_2): the empty modifier, then

internal val Modifier.Companion.b: Modifier get() = this

internal fun Modifier.j(other: Modifier): Modifier = then(other)

// BoxWithConstraintsScope (app.ui.lambdas.t_2): its density and constraints

/** The scope's private density (the layout's, which it converts sizes with). */
internal val BoxWithConstraintsScope.a: Density
    get() = javaClass.getDeclaredField("density").also { it.isAccessible = true }.get(this) as Density

internal val BoxWithConstraintsScope.b: Constraints get() = constraints

/** toDp(px), as a plain dp value (i2.b_2). */
internal fun Density.O(px: Int): Float = px.toDp().value

/** Dp.value (i2.d_2). */
internal val Dp.b: Float get() = value

/** A colour as its packed long (c1.r_2). */
internal val Color.a: Long get() = value.toLong()
