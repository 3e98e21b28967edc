/*
 * Supplies a zero-argument callback whose invoke does nothing.
 */
package app.demographics

class NoOpAction : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}
