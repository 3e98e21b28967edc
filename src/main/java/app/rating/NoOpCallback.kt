/*
 * A callback object whose invoke does nothing, usable wherever () -> Unit fits.
 */
package app.rating

object NoOpCallback: () -> Unit {
    override fun invoke() { }
}
