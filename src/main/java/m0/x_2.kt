// R8 short name of androidx.compose.runtime.ComposerImpl and its members, used by the compiled Compose bodies; passes through to it.
// The alias names the public Composer it implements, so that bodies without a Suppress line can name it; the members
// that only ComposerImpl has cast to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "OPT_IN_USAGE_ERROR")

package m0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.ScopeUpdateScope

typealias x_2 = Composer

fun Composer.Y(key: Int) = startReplaceableGroup(key)

fun Composer.Z(key: Int): Composer = startRestartGroup(key)

// end(isNode): the private ComposerImpl.end, reached through the public calls that make it
fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)

fun Composer.y(): Boolean = skipping

fun Composer.S() = skipToGroupEnd()

fun Composer.B(): Any? = rememberedValue()

fun Composer.j0(value: Any?) = updateRememberedValue(value)

fun Composer.e(value: Any?): Boolean = changed(value)

fun Composer.g(value: Any?): Boolean = changedInstance(value)

fun Composer.c(value: Int): Boolean = changed(value)

fun Composer.f(value: Boolean): Boolean = changed(value)

fun Composer.b0() = startReusableNode()

fun <T> Composer.l(factory: () -> T) = createNode(factory)

fun Composer.l0() = useNode()

val Composer.L: Boolean get() = inserting

val Composer.a: Applier<*> get() = applier

// The private `reusing` flag; clearing it is disableReusing()
var Composer.x: Boolean
    get() = ComposerImpl::class.java.getDeclaredField("reusing").also { it.isAccessible = true }.getBoolean(this as ComposerImpl)
    set(value) = if (value) (this as ComposerImpl).enableReusing() else disableReusing()

// RecomposeScopeImpl's private `block`; setting it is updateScope(block)
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    @Suppress("UNCHECKED_CAST")
    get() = RecomposeScopeImpl::class.java.getDeclaredField("block").also { it.isAccessible = true }
        .get(this as RecomposeScopeImpl) as ((Composer, Int) -> Unit)?
    set(value) = updateScope(value!!)
