// The restart lambda of AppUtils.RatingStar (release name a0.s_2): recomposes the star with the same arguments
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.data.AppUtils

/**
 * Holds the arguments of one RatingStar call so the star can be drawn again with them.
 */
class s_2(
    private val modifier: Modifier?,
    private val isSelected: Boolean,
    private val colorFilter: ColorFilter,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Setting bit 1 of the stored flags forces the star to recompose; the runtime's own
        // changedFlags are not used.
        AppUtils.RatingStar(modifier, isSelected, colorFilter, onClick, composer, updateChangedFlags(changed or 1), defaults)
    }
}
