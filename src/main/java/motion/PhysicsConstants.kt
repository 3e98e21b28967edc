// The fling spline's constants: stands in for the private DecelerationRate of compose-animation's FlingCalculator.kt
package motion

import kotlin.math.ln

object PhysicsConstants {
    /** ln(0.78) / ln(0.9), the Android scroller's deceleration rate. */
    @JvmField
    val decelerationRate: Double = ln(0.78) / ln(0.9)
}
