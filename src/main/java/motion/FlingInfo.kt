// The result of a fling's spline: stands in for androidx.compose.animation.FlingCalculator.FlingInfo (internal in compose-animation)
package motion

data class FlingInfo(
    val initialVelocity: Float,
    val distance: Float,
    val duration: Long,
)
