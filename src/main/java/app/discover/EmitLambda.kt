/*
 * Posts Unit to the view model's couponsMutable when invoked. Every kind value makes the same
 * call.
 */
package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel

class EmitLambda(
    @JvmField val viewModel: DiscoverViewModel,
    @JvmField val kind: Int
) : () -> Unit {

    fun emit() {
        when (kind) {
            0 -> viewModel.couponsMutable.setValue(Unit)
            1 -> viewModel.couponsMutable.setValue(Unit)
            else -> viewModel.couponsMutable.setValue(Unit)
        }
    }

    override fun invoke() {
        emit()
    }
}
