// R8 short name of kotlinx.serialization's StructureKind.OBJECT.
package zn

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object m_2 {
    @JvmField val d: SerialKind = StructureKind.OBJECT
}
