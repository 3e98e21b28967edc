// R8 short name of the app's Compose colours (theme.AppColors), used by the compiled Compose bodies, as packed colour values.
package pd

import theme.AppColors

object a_2 {
    /** The info card's background. */
    @JvmField val b: Long = AppColors.primary.value.toLong()

    /** A filled rating star. */
    @JvmField val d: Long = AppColors.starSelected.value.toLong()

    /** The help rows' chevron. */
    @JvmField val m: Long = AppColors.primary.value.toLong()

    /** An empty rating star. */
    @JvmField val n: Long = AppColors.starUnselected.value.toLong()

    /** A bottom sheet's background. */
    @JvmField val r: Long = AppColors.sheetBackground.value.toLong()
}
