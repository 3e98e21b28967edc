// R8 short name of androidx.compose.ui.node.LayoutNode, used by the accessibility helpers in app/data/AppUtils.kt; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package r1

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.LayoutDirection

typealias e0_2 = LayoutNode

val LayoutNode.r: LayoutDirection get() = layoutDirection
val LayoutNode.t: Boolean get() = isPlaced

fun LayoutNode.D(): Boolean = isAttached
fun LayoutNode.u(): e0_2? = parent
