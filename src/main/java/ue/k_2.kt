// R8 short name of kotlinx.serialization's descriptor builders (SerialDescriptorsKt).
package ue

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * A static h that Java callers use to reach buildSerialDescriptor. They pass the type parameters
 * as an array, which is spread here into the vararg. The opt-in is required because
 * buildSerialDescriptor is marked as an internal serialization API.
 */
object k_2 {
    /** buildSerialDescriptor(serialName, kind, *typeParameters, builder). */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun h(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (ClassSerialDescriptorBuilder) -> Unit): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)
}
