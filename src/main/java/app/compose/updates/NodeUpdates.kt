// Compose's Updater.set (static form, as the release build calls it) under the name StringFormatter gives it; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.updates

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object NodeUpdates {

    /** Sets [value] on the composer's current node through [block] when it is new or changed. */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }
}
