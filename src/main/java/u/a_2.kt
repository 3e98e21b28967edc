// R8 short name of the release build's outlined composer sequences (remember, group ends) and string joins, used by the compiled Compose bodies; passes through to the runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package u

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope

object a_2 {
    // Remembers a new MutableInteractionSource in the open remember group's slot.
    @JvmStatic
    fun s(composer: Composer): androidx.compose.foundation.interaction.MutableInteractionSource {
        val source = androidx.compose.foundation.interaction.MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    // Opens the two groups (the call's and remember's) and reads the remembered slot.
    @JvmStatic
    fun k(composer: Composer, key: Int, rememberKey: Int): Any? {
        composer.startReplaceableGroup(key)
        composer.startReplaceableGroup(rememberKey)
        return composer.rememberedValue()
    }

    // Remembers the composition's coroutine scope, cancelled when the slot is forgotten.
    @JvmStatic
    fun q(scope: CoroutineScope, composer: Composer): RememberObserver {
        val holder = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(holder)
        return holder
    }

    // Closes four groups in order; true closes a node.
    @JvmStatic
    fun x(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }

    @JvmStatic
    fun n(a: String, b: Int, c: String, d: Int, e: String): String = a + b + c + d + e
}
