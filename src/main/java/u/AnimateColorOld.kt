// animateColorAsState with the parameter list the app was compiled against, for the R8 short class u.a1_2
package u

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@JvmName("animateColorAsState")
@Composable
fun animateColorAsStateOld(
    targetValue: Long,
    animationSpec: AnimationSpec<Color> = spring(),
    label: String = "ColorAnimation",
    finishedListener: ((Color) -> Unit)? = null
): State<Color> = animateColorAsState(Color(targetValue.toULong()), animationSpec, label, finishedListener)
