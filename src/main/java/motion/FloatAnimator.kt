// Hand-renamed name of androidx.compose.animation.core.Animatable<Float, AnimationVector1D> (Animatable(0f)); passes through to it
package motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

typealias FloatAnimator = Animatable<Float, AnimationVector1D>
