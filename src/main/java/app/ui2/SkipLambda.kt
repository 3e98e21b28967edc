/*
 * Invoking it passes "skip" to onSkip, then calls onDone with null.
 */
package app.ui2

class SkipLambda(
    val onSkip: (String) -> Unit,
    val onDone: (Any?) -> Unit,
    val kind: Int,
) : () -> Unit {
    fun skip() {
        onSkip("skip")
        onDone(null)
    }

    override fun invoke() {
        skip()
    }
}
