// rememberSaveable with the parameter list the compiled Compose bodies pass (no key), for me.g_2's Java static to call.
package me

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
@JvmName("rememberSaveable")
fun <T : Any> rememberSaveableWith(inputs: Array<out Any?>, saver: Saver<T, out Any>, init: () -> T): T =
    rememberSaveable(*inputs, saver = saver, init = init)
