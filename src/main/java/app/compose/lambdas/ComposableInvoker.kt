// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import bucket.BucketSelection
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.util.ViewUtils

/**
 * Composable lambda that renders one of three row composables when invoked. containerId 0 gives
 * labeledRow, 1 gives bucketRow, and any other value gives labeledItem. Each one receives the
 * captured modifier, label, callback, enabled flag and default.
 */
class ComposableInvoker(private val modifier : Modifier,
                        private val enabled : Boolean,
                        private val label : String,
                        private val callback : () -> Unit,
                        private val changed: Int,
                        private val default: Int,
                        // selects which composable is rendered
                        private val containerId: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Takes label before enabled and fixes containerId at 2, which falls to the else branch and
     * renders labeledItem.
     */
    constructor(
        modifier: Modifier,
        label: String,
        enabled: Boolean,
        callback: () -> Unit,
        changed: Int,
        default: Int
    ) : this(modifier, enabled, label, callback, changed, default, 2)

    /**
     * The flags argument is ignored. Each branch instead passes the captured changed value with
     * its lowest bit set through updateChangedFlags; for example, changed 6 becomes 7 before that
     * call.
     */
    fun renderContent(composer: Composer, flags: Int) {
        when (containerId) {
            0 -> ViewUtils.labeledRow(
                updateChangedFlags(changed or 1),
                default,
                composer,
                modifier,
                label,
                callback,
                enabled
            )

            1 -> BucketSelection.bucketRow(
                updateChangedFlags(changed or 1),
                default,
                composer,
                modifier,
                label,
                callback,
                enabled
            )

            else -> ViewUtils.labeledItem(
                updateChangedFlags(changed or 1),
                default,
                composer,
                modifier,
                label,
                callback,
                enabled
            )
        }
    }

    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Delegates so the instance works wherever a Function2<Composer, Int, Unit> is expected.
        renderContent(p1, p2)
    }
}
