// Compose's Composer and a layout node's SkippableUpdater under the names StringFormatter gives them; passes through to them
package app.compose.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

typealias NodeComposer = Composer

/** The node type, ComposeUiNode, is internal in the library; the updater only holds the composer. */
typealias NodeUpdater = SkippableUpdater<Any>

/** Ends a node's property updates: node reuse, turned off for them, is on again. */
fun NodeComposer.endUpdate() = enableReusing()
