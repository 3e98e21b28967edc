package app.obnedor.actions

/**
 * Click handler of the app's composed clickable modifiers (ComposedModifierFactory): runs [block].
 * The release build merged one such lambda per screen into this class; [kind] tells them apart and
 * every kind does the same.
 */
class FunctionWrapper(
    @JvmField val kind: Int,
    private val block: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        block()
    }
}
