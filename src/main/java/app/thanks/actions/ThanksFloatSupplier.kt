package app.thanks.actions

import state.ValueState

/**
 * Supplies the value held by [thanksStateOutcome] as a Float.
 * [kind] 0 is used by DemographicsThanksFragment, other values by PrisaNixFragment.
 */
class ThanksFloatSupplier(
    @JvmField val thanksStateOutcome: ValueState,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<Float> {

    /**
     * Both branches read the same way; the cast throws ClassCastException if the state does not
     * hold a Number.
     */
    override fun invoke(): Float = when (kind) {
        0 -> (thanksStateOutcome.value as Number).toFloat()
        else -> (thanksStateOutcome.value as Number).toFloat()
    }
}
