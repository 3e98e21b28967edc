// R8 short name of androidx.compose.runtime.ComposerKt's statics, used by the compiled Compose bodies; passes through to them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package m0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.removeCurrentGroup

object y_2 {
    @JvmStatic
    fun d(slots: SlotWriter, rememberManager: RememberManager) = slots.removeCurrentGroup(rememberManager)

    @JvmStatic
    fun b(message: String): Nothing = composeRuntimeError(message)

    /**
     * positionToParentOf(slots, applier, index) (private in the runtime): closes groups, moving the
     * applier up out of each node, until the writer's current group is a child of [index].
     */
    @JvmStatic
    fun A(slots: SlotWriter, applier: Applier<*>, index: Int) {
        while (!slots.indexInParent(index)) {
            slots.skipToGroupEnd()
            if (slots.isNode(slots.parent)) applier.up()
            slots.endGroup()
        }
    }
}
