package k5

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * What a preference store of app/di's SwitchingProvider holds after its file turned out
 * corrupt: nothing. One instance per store: [p] the tokens', [q] the session's, [r] the consent's.
 */
class e0_2 private constructor() : (CorruptionException) -> Preferences {
    override fun invoke(exception: CorruptionException): Preferences = emptyPreferences()

    companion object {
        @JvmField val p = e0_2()
        @JvmField val q = e0_2()
        @JvmField val r = e0_2()
        /** kotlinx.serialization's empty descriptor builder (app.ui.base.ComponentHostC kind 2). */
        @JvmField val D: (ClassSerialDescriptorBuilder) -> Unit = {}
        /**
         * The demographics question header's constraints (app.demographics.DemographicsScreenContent):
         * at the top of the layout, from side to side.
         */
        @JvmField val m: (ConstrainScope) -> Unit = {
            it.top.linkTo(it.parent.top)
            it.start.linkTo(it.parent.start)
            it.end.linkTo(it.parent.end)
            it.width = Dimension.fillToConstraints
        }
    }
}
