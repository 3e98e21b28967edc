package callbacks

/**
 * The end actions of view animations that capture nothing, merged by [kind]. Kind 1 ends the fade
 * in of the order banner and its popup shapes (`ConcurrentRunnable` 21): the views are left at
 * full alpha as the animation set them, so nothing follows.
 */
class EndActionRunnable(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> Unit
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
