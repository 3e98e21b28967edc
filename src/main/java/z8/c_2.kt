// R8 short name of the restart lambda of the (modifier, int, value) composables (TextOrLambdaWrapper), as the compiled Compose bodies build it.
package z8

import androidx.compose.ui.Modifier
import app.ui.compose4.TextOrLambdaWrapper

fun c_2(modifier: Modifier?, key: Int, value: Any?, flags: Int, defaultMask: Int, kind: Int) =
    TextOrLambdaWrapper(modifier ?: Modifier, key, value, flags, defaultMask, kind)
