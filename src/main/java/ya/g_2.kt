// R8 short name of the app's default star click handler (RatingBar's onRatingClick when not given), used by the compiled Compose bodies.
package ya

import kotlin.jvm.internal.Lambda

/** Ignores the clicked rating. */
class g_2 : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(rating: Int) {}

    companion object {
        @JvmField
        val h: (Int) -> Unit = g_2()
    }
}
