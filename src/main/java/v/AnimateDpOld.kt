// animateDpAsState with the dp as a plain float, for the R8 short class v.h_2 (Java can't call the library's mangled name)
package v

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

@JvmName("animateDpAsState")
@Composable
fun animateDpAsStateOld(
    targetValue: Float,
    animationSpec: AnimationSpec<Dp> = spring(visibilityThreshold = Dp.VisibilityThreshold),
    label: String = "DpAnimation",
    finishedListener: ((Dp) -> Unit)? = null
): State<Dp> = animateDpAsState(Dp(targetValue), animationSpec, label, finishedListener)
