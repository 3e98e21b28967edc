// R8 short name of androidx.compose.ui's z-index modifier element as the demographics survey's compiled
// body adds it to its progress block: drawn over the question pager, so the block's expansion covers it.
package x0

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

fun n_2(): Modifier = Modifier.zIndex(1f)
