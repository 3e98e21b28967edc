/*
 * Turns a fling velocity into a distance and a duration in milliseconds. The constructor scales
 * the density by fixed physical factors into physicalCoeff, getSplineDeceleration takes
 * ln(0.35·|velocity| / (mOppositeDeceleration·physicalCoeff)), and getFlingInfo exponentiates that
 * log with exponents built from PhysicsConstants.decelerationRate.
 */
package app.physics

import motion.FlingInfo
import motion.PhysicsConstants
import units.Arrangement
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class FlingCalculator(
    @JvmField var mOppositeDeceleration: Float,
    mDensity: Arrangement,
) {
    @JvmField var physicalCoeff: Float

    fun getSplineDeceleration(velocity: Float): Double {
        // A zero velocity gives ln(0), which is negative infinity.
        return ln(
            (abs(velocity) * 0.35f).toDouble() / (mOppositeDeceleration * physicalCoeff)
        )
    }

    fun getFlingInfo(velocity: Float): FlingInfo {
        val deceleration = getSplineDeceleration(velocity)
        return FlingInfo(
            velocity,
            (mOppositeDeceleration * physicalCoeff * exp((PhysicsConstants.decelerationRate / (PhysicsConstants.decelerationRate - 1.0)) * deceleration)).toFloat(),
            (1000.0 * exp(deceleration / ((PhysicsConstants.decelerationRate - 1.0)))).toLong()
        )
    }


    init {
        physicalCoeff = mDensity.density * 386.0878f * 160.0f * 0.84f
    }
}
