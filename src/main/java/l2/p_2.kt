// R8 short name of androidx.constraintlayout.compose.ConstraintLayoutScope as the compiled Compose
// bodies use it inside ConstraintLayout: c() reset, b() createRef, b the references object
// (createRefs' cache, app.analytics.c_2), p_2.a(modifier, ref, block) constrainAs (static in the
// release build: it does not use the scope); passes through to the scope it wraps.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l2

import androidx.compose.ui.Modifier
import app.analytics.c_2
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** The scope of a ConstraintLayout's content, [scope]. */
class p_2(val scope: ConstraintLayoutScope) {
    /** The references object the content made with this scope, null until it makes one. */
    @JvmField
    var b: c_2? = null

    /** reset(): the references are made anew for each composition of the content. */
    fun c() = scope.reset()

    /** createRef(). */
    fun b(): ConstrainedLayoutReference = scope.createRef()

    companion object {
        private val any = ConstraintLayoutScope()

        /** modifier.constrainAs(ref, block). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(modifier: Modifier, ref: ConstrainedLayoutReference, block: Function1<*, *>): Modifier =
            with(any) { modifier.constrainAs(ref, block as (ConstrainScope) -> Unit) }
    }
}
