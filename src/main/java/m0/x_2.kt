// R8 short name of androidx.compose.runtime.ComposerImpl and its members, used by the compiled Compose bodies; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "OPT_IN_USAGE_ERROR")

package m0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.ScopeUpdateScope

typealias x_2 = ComposerImpl

fun ComposerImpl.Y(key: Int) = startReplaceableGroup(key)

fun ComposerImpl.Z(key: Int): Composer = startRestartGroup(key)

// end(isNode): the private ComposerImpl.end, reached through the public calls that make it
fun ComposerImpl.r(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun ComposerImpl.t(): ScopeUpdateScope? = endRestartGroup()

fun <T> ComposerImpl.k(key: CompositionLocal<T>): T = consume(key)

fun ComposerImpl.y(): Boolean = skipping

fun ComposerImpl.S() = skipToGroupEnd()

fun ComposerImpl.B(): Any? = rememberedValue()

fun ComposerImpl.j0(value: Any?) = updateRememberedValue(value)

fun ComposerImpl.e(value: Any?): Boolean = changed(value)

fun ComposerImpl.g(value: Any?): Boolean = changedInstance(value)

fun ComposerImpl.c(value: Int): Boolean = changed(value)

fun ComposerImpl.f(value: Boolean): Boolean = changed(value)

fun ComposerImpl.b0() = startReusableNode()

fun <T> ComposerImpl.l(factory: () -> T) = createNode(factory)

fun ComposerImpl.l0() = useNode()

val ComposerImpl.L: Boolean get() = inserting

val ComposerImpl.a: Applier<*> get() = applier

// The private `reusing` flag; clearing it is disableReusing()
var ComposerImpl.x: Boolean
    get() = ComposerImpl::class.java.getDeclaredField("reusing").also { it.isAccessible = true }.getBoolean(this)
    set(value) = if (value) enableReusing() else disableReusing()

// RecomposeScopeImpl's private `block`; setting it is updateScope(block)
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    @Suppress("UNCHECKED_CAST")
    get() = RecomposeScopeImpl::class.java.getDeclaredField("block").also { it.isAccessible = true }
        .get(this as RecomposeScopeImpl) as ((Composer, Int) -> Unit)?
    set(value) = updateScope(value!!)
