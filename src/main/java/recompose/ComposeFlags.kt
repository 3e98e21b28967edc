// The Compose runtime's updateChangedFlags as the app's restart lambdas call it; passes through to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recompose

object ComposeFlags {
    /** The changed flags a restart passes on (androidx.compose.runtime.updateChangedFlags). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
