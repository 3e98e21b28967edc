// The app's merged one-argument callbacks (release name u.n0_2, switched by kind); kind 15 hands a rating on to its handler
package u

class n0_2(private val kind: Int, private val target: Any?) : (Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Int) = (target as (Int) -> Unit).invoke(value)
}
