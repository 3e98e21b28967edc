/*
 * A shared (Int) -> Unit that ignores every value passed to it.
 */
package app.ui.compose2

object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int){
        // do-nothing
    }
}
