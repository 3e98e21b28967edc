package app.ui.badge

import com.app.tgtg.model.remote.badge.Badge
import hh.BindingAdapters
import if_.ViewFinder
import androidx.compose.runtime.Composer
import sg.ApiClientFactory
import androidx.compose.ui.Modifier
import yj.SerializationExceptions

class BadgeContentLambda(
    val state: Modifier,
    val badge: Badge,
    val changed: Int,
    val flags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The dirty argument is never read; each branch passes on changed with its lowest bit forced
     * on through updateChangedFlags.
     */
    fun render(composer: Composer, dirty: Int) {
        // Variant 0 draws BadgeContent, 1 draws BadgeDetails, and every other value falls through
        // to BadgeLayout.
        when (variant) {
            0 -> {
                ApiClientFactory.BadgeContent(
                    state,
                    badge,
                    composer,
                    SerializationExceptions.updateChangedFlags(changed or 1),
                    flags
                )
            }

            1 -> {
                BindingAdapters.BadgeDetails(
                    state,
                    badge,
                    composer,
                    SerializationExceptions.updateChangedFlags(changed or 1),
                    flags
                )
            }

            else -> {
                ViewFinder.BadgeLayout(
                    state,
                    badge,
                    composer,
                    SerializationExceptions.updateChangedFlags(changed or 1),
                    flags
                )
            }
        }
    }

    override fun invoke(composer: Composer, p2: Int) {
        render(composer, p2)
    }
}
