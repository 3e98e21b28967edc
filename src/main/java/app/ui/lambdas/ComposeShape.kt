// Foundation's LayoutWeightElement (Row/Column weight 1) under the name StringFormatter gives it; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambdas

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

/** The weight 1 element of RowScope/ColumnScope.weight; [fill] makes the child fill its share. */
fun ComposeShape(fill: Boolean): Modifier = LayoutWeightElement(1.0f, fill)
