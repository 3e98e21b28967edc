package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EmitLambda(
    @JvmField val viewModel: DiscoverViewModel,
    @JvmField val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {

    fun emit() {
        // Every kind posts the same Unit, so kind does not change the result.
        when (kind) {
            0 -> viewModel.couponsMutable.i(Unit)
            1 -> viewModel.couponsMutable.i(Unit)
            else -> viewModel.couponsMutable.i(Unit)
        }
    }

    override fun invoke() {
        emit()
    }
}
