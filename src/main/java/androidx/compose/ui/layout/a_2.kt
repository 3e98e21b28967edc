// R8 short name of androidx.compose.ui.layout.LayoutKt (materializerOf), used by the compiled Compose bodies; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object a_2 {
    // The lowered bodies invoke the materializer with their composer and changed flags. The
    // materializer is a composable lambda, whose class implements Function2 before Function3, so
    // Kotlin's checked cast to a three-argument function type takes it for a two-argument one
    // and fails; it is called through its own interface instead.
    @JvmStatic
    fun l(modifier: Modifier?): (SkippableUpdater<Any>, Composer, Int) -> Unit {
        val materializer = materializerOf(modifier!!) as ComposableLambda
        return { updater, composer, changed -> materializer.invoke(updater, composer, changed) }
    }
}
