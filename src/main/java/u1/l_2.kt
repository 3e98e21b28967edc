// R8 short name of androidx.compose.ui.semantics.SemanticsNode (and its SemanticsConfiguration.contains), used by the accessibility helpers in app/data/AppUtils.kt; passes through to them
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package u1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * These are short aliases over SemanticsNode members. The property d and the call d(), and the
 * property g and the call g(), share names but resolve separately, because Kotlin tells a property
 * read from a call.
 */
typealias l_2 = SemanticsNode

val SemanticsNode.c: r1.e0_2 get() = layoutNode
val SemanticsNode.d: Boolean get() = isFake
/**
 * f is the node's own unmerged configuration, while g() returns config, which can include merged
 * descendants' properties.
 */
val SemanticsNode.f: SemanticsConfiguration get() = unmergedConfig
val SemanticsNode.g: Int get() = id

fun SemanticsNode.g(): SemanticsConfiguration = config
fun SemanticsNode.h(): SemanticsNode? = parent
fun SemanticsNode.i(): List<SemanticsNode> = replacedChildren
fun SemanticsNode.j(): Rect = touchBoundsInRoot
fun SemanticsNode.d(): Rect = boundsInRoot

/**
 * b only tests whether the configuration holds key, without reading its value.
 */
fun <T> SemanticsConfiguration.b(key: SemanticsPropertyKey<T>): Boolean = contains(key)
