// R8 short name of androidx.compose.ui.layout.LayoutKt (materializerOf), used by the compiled Compose bodies; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier

object a_2 {
    // The lowered bodies invoke the materializer with their composer and changed flags.
    @JvmStatic
    fun l(modifier: Modifier?): (SkippableUpdater<Any>, Composer, Int) -> Unit =
        Materializers.asFunction3(materializerOf(modifier!!))
}
