// R8 short name of the restart lambda of the (modifier, callback) composables (Function0Wrapper), as the compiled Compose bodies build it.
package z8

import androidx.compose.ui.Modifier
import app.ui.compose4.Function0Wrapper

fun e_2(modifier: Modifier?, callback: () -> Unit, flags: Int, defaultMask: Int, kind: Int) =
    Function0Wrapper(modifier ?: Modifier, callback as kotlin.jvm.functions.Function0<*>, flags, defaultMask, kind)
