// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import bucket.BucketSelection

/**
 * Captures every argument of BucketSelection.ChipContent, so the call can be replayed later from
 * only a Composer and an Int.
 */
class ChipContentLambda(
    private val modifier: Modifier,
    private val size: Float,
    private val title: String,
    private val subtitle: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Passes the captured changed mask with its lowest bit set, run through
        // updateChangedFlags, and the captured flags as they are.
        BucketSelection.ChipContent(modifier, size, title, subtitle, onClick, composer, updateChangedFlags(changed or 1), flags)
    }
}
