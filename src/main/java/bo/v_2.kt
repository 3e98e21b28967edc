// R8 short name of kotlinx.serialization's enum descriptor (internal EnumDescriptor), as
// app.ui.base.ComponentHostC kind 2 (its element descriptors) reads it.
package bo

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementNames

typealias v_2 = SerialDescriptor

/** The element names, in order (the library's private names array). */
val SerialDescriptor.e: List<String> get() = elementNames.toList()
