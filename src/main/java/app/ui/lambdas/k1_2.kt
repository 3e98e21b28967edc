// R8 short name of androidx.compose.foundation.layout.SizeKt (size modifiers, specialised), used by the compiled Compose bodies; passes through to it.
package app.ui.lambdas

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object k1_2 {
    /** Modifier.fillMaxWidth(). */
    @JvmStatic
    fun h(modifier: Modifier?): Modifier = (modifier ?: Modifier).fillMaxWidth()

    /** Modifier.fillMaxSize(). */
    @JvmStatic
    fun g(modifier: Modifier?): Modifier = (modifier ?: Modifier).fillMaxSize()

    /** Modifier.wrapContentHeight(). */
    @JvmStatic
    fun p(modifier: Modifier?): Modifier = (modifier ?: Modifier).wrapContentHeight()

    /** wrapContentSize$default: [mask] bit 1 keeps the library's alignment, bit 2 its unbounded flag. */
    @JvmStatic
    fun q(modifier: Modifier?, align: Alignment?, mask: Int): Modifier = (modifier ?: Modifier).wrapContentSize(
        if (mask and 1 != 0 || align == null) Alignment.Center else align,
        false
    )

    /** Modifier.width(dp). */
    @JvmStatic
    fun l(modifier: Modifier?, width: Float): Modifier = (modifier ?: Modifier).width(width.dp)

    /** Modifier.height(dp). */
    @JvmStatic
    fun k(modifier: Modifier?, height: Float): Modifier = (modifier ?: Modifier).height(height.dp)

    /** Modifier.height(dp), with the height in dp as a float. */
    @JvmStatic
    fun i(modifier: Modifier?, height: Float): Modifier = (modifier ?: Modifier).height(height.dp)

    /** Modifier.height(dp), with the height as a Dp. */
    @JvmStatic
    fun i(modifier: Modifier?, height: Dp): Modifier = (modifier ?: Modifier).height(height)

    /** Modifier.width(dp), with the width in dp as a float. */
    @JvmStatic
    fun n(modifier: Modifier?, width: Float): Modifier = (modifier ?: Modifier).width(width.dp)
}
