// R8 short name of a Box child's alignment (foundation-layout's BoxChildDataElement, internal there), as
// the compiled Compose bodies start a child's modifier with it; passes through to the public modifiers.
package a0

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The child takes the box and puts what it draws at [alignment]. */
fun l_2(alignment: Alignment): Modifier = Modifier.fillMaxSize().wrapContentSize(alignment)
