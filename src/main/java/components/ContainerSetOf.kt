// R8 short name of com.google.firebase.components.ComponentContainer.setOf; passes through to it.
package components

import com.google.firebase.components.ComponentContainer
import com.google.firebase.platforminfo.UserAgentComponents

/** ComponentContainer.setOf: every component of [type] (useragent.LibraryVersion: Firebase's LibraryVersion). */
fun ComponentContainer.j(type: Class<*>): Set<*> =
    if (type == useragent.LibraryVersion::class.java) UserAgentComponents.libraryVersions(this) else setOf(type)
