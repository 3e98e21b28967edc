// R8 short name of androidx.compose.foundation.layout.Arrangement, used by the compiled Compose bodies; passes through to it.
package a0

import androidx.compose.foundation.layout.Arrangement

object k_2 {
    /** Arrangement.Start (a Row's default). */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top (a Column's default). */
    @JvmField val b: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.SpaceBetween (the rating stars' row, and the rating question's column). */
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}
