/*
 * Serves as the composable root of the item screen. With mode 0, render remembers a scope, scroll,
 * sheet, margin, width, tooltip and text states. It derives header state from the activity's
 * height bounds, computes the remaining pickup time, starts a countdown effect and a sheet effect,
 * and passes everything to p1_2.a with SeltaRiaContent as the body. Any other mode wraps a new
 * mode-0 route in k3_2.f. invoke only delegates to render.
 */
package app.seltaria.ui

import af.l0_2
import androidx.compose.ui.platform.e1_2
import bj.m0_2
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.google.android.gms.internal.measurement.k3_2
import i0.j1_2
import k0.p1_2
import k0.s1_2
import k0.*
import kotlin.jvm.internal.Lambda
import m0.f1_2
import m0.g0_2
import m0.*
import ym.*
import i2.*
import app.obnedor.actions.f
import app.seltaria.ui.SeltaRiaBackHandler as BottomSheetEffect
import app.seltaria.ui.SeltaRiaStartLambda as PickupCountdownEffect

/**
 * mode picks the branch in render: 0 builds the screen, any other value wraps it.
 */
class SeltaRiaRoute(
    val activity: SeltaRiaItemActivity,
    val seltaRiaItem: SeltaRiaItem,
    val mode: Int
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {

    fun render(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Both branches return early when the masked change flags equal 2 and y() allows
                // skipping.
                if ((changed and 0xb) == 2) {
                    val impl = composer as m0.x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                val impl = composer as m0.x_2
                // The scope is created and stored only when the slot holds the empty marker, so
                // every recomposition, content lambda and effect gets the same scope.
                val scopeHolder = u.a_2.k(impl, 773894976, -492369756)
                val empty = com.braintreepayments.api.q_2.u_3
                val rememberedScope =
                    if (scopeHolder == empty) u.a_2.q(l0_2.p(ym.l_2.b, impl), impl) else scopeHolder
                impl.r(false)
                val scope = (rememberedScope as g0_2).b
                impl.r(false)
                val scrollState = m0_2.x(impl)
                val sheetState = p1_2.c(true, impl, 6)
                val uiState = yj.f_2.n(activity.E().d, impl)
                impl.Y(-492369756)
                // All four holders follow the same pattern: read B(), create with K(initial) only
                // when empty, store with j0. Margin and width start at 0, tooltip at false and
                // text at "".
                var marginHolder = impl.B()
                if (marginHolder == empty) {
                    marginHolder = yj.f_2.K(0)
                    impl.j0(marginHolder)
                }
                impl.r(false)
                @Suppress("UNCHECKED_CAST")
                val marginState = marginHolder as f1_2<Int>
                impl.Y(-492369756)
                var widthHolder = impl.B()
                if (widthHolder == empty) {
                    widthHolder = yj.f_2.K(0)
                    impl.j0(widthHolder)
                }
                impl.r(false)
                @Suppress("UNCHECKED_CAST")
                val widthState = widthHolder as f1_2<Int>
                val density = impl.k(e1_2.e) as i2.b_2
                // The range runs from activity.B to activity.C after conversion through density.y.
                // headerState is built from it through G with no keys.
                val heightRange = IntRange(density.y(activity.B), density.y(activity.C))
                impl.Y(1126547021)
                val headerState =
                    me.g_2.G(*arrayOf<Any?>(), b9.j_2.e, t3.v_2(13, heightRange), impl, 4) as b9.j_2
                impl.r(false)
                val scrollOffset = scrollState.f()
                // Copying the offset on each render keeps headerState.d in step with scrollState,
                // and SeltaRiaContent uses it to shrink the header.
                headerState.d.value = scrollOffset
                impl.Y(-492369756)
                var tooltipHolder = impl.B()
                if (tooltipHolder == empty) {
                    tooltipHolder = yj.f_2.K(false)
                    impl.j0(tooltipHolder)
                }
                impl.r(false)
                @Suppress("UNCHECKED_CAST")
                val tooltipVisible = tooltipHolder as f1_2<Boolean>
                impl.Y(-492369756)
                var textHolder = impl.B()
                if (textHolder == empty) {
                    textHolder = yj.f_2.K("")
                    impl.j0(textHolder)
                }
                impl.r(false)
                @Suppress("UNCHECKED_CAST")
                val textState = textHolder as f1_2<String>
                val item = seltaRiaItem
                // A pickup interval without an end leaves endMillis null, and the remaining time
                // is then taken as zero.
                val intervalEnd = item.pickupInterval.intervalEnd
                val endMillis = if (intervalEnd != null) {
                    qd.l0_2.g(intervalEnd)
                } else null
                val nowMillis = System.currentTimeMillis()
                // For example, an end 10,000 ms after now yields 10,000, an end already past
                // yields a negative value, and no end yields 0.
                val remainingMillis = (endMillis ?: nowMillis) - nowMillis
                // The countdown effect receives the item, the shared scope, the tooltip, text,
                // margin and width states, and remainingMillis.
                l0_2.e(
                    item,
                    PickupCountdownEffect(
                        scope, tooltipVisible, remainingMillis, textState, activity, marginState, widthState, null
                    ),
                    impl
                )
                // The sheet effect receives whether the sheet's current value is not Hidden, plus
                // that value, with a handler over sheetState and activity.
                l0_2.d(
                    sheetState.b.e() != s1_2.Hidden,
                    sheetState.b.f.value as s1_2,
                    BottomSheetEffect(sheetState, activity, null),
                    impl
                )
                val shape = h0.f_2.a(12)
                val scrimColor = pd.a_2.r
                // The sheet's own content comes from j1_2 built with 2, and SeltaRiaContent is
                // passed as the screen body under it. Shape corner 12 and scrim color pd.a_2.r are
                // fixed.
                p1_2.a(
                    sg.a_2.O(impl, 1686255465, j1_2(activity, uiState, scope, sheetState, 2)),
                    null,
                    sheetState,
                    shape,
                    0.0f,
                    scrimColor,
                    0L,
                    0L,
                    sg.a_2.O(
                        impl,
                        1333191153,
                        SeltaRiaContent(
                            widthState, tooltipVisible, headerState, marginState, seltaRiaItem, textState,
                            scrollState, activity, scope, sheetState
                        )
                    ),
                    impl,
                    100860422,
                    210
                )
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as m0.x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                // Any mode other than 0 composes a fresh mode-0 route inside k3_2.f, so the screen
                // always runs within what k3_2.f provides.
                k3_2.f(
                    null,
                    null,
                    null,
                    sg.a_2.O(composer, 1613371607, SeltaRiaRoute(activity, seltaRiaItem, 0)),
                    composer,
                    3072,
                    7
                )
            }
        }
    }

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        render(composer, changed)
    }
}
