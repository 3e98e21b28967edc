/*
 * A shared text-change callback that ignores every string passed to it.
 */
package app.ui.textfield

object EmptyTextChangeHandler : Function1<String, Unit> {
    override fun invoke(value: String) = Unit
}
