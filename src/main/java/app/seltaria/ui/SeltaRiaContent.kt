/*
 * Composes the screen body that sits inside the bottom-sheet layout: a box holding a column with a
 * collapsing header above a scrolling column of item sections, then a button row and an optional
 * tooltip overlay. invoke either skips all work or emits three nested layout nodes. Each node
 * follows the same pattern: open a keyed group, create or reuse the node, write its measure
 * policy, density, layout direction and view configuration, compose its children, then close the
 * groups. All state comes from SeltaRiaRoute, which builds this object and shares the same scroll,
 * sheet, header and text states with its own effects.
 */
package app.seltaria.ui

import app.ui.lambdas.k1_2
import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.platform.h2_2
import bj.m0_2
import c0.h0_2
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.w4_2
import k0.b1_2
import k0.r1_2
import kotlin.jvm.internal.Lambda
import m0.f1_2
import pn.d0_2
import pn.g0_2
import app.consent.state.b0_2
import u.p0_2
import app.obnedor.actions.z2_2
import m0.*
import x0.*
import i2.*
import app.consent.state.d
import app.seltaria.ui.DismissTooltipAction as TooltipAction
import app.seltaria.ui.FavoriteDirectionAction as BottomSheetAction
import app.seltaria.ui.SeltaRiaActionHandler as ActivityAction

/**
 * Every value here is supplied by SeltaRiaRoute within its composition, so these states are the
 * same objects its countdown and sheet effects write to.
 */
class SeltaRiaContent(
    val widthState: f1_2<Int>,
    val tooltipVisible: f1_2<Boolean>,
    val pickupIntervalState: b9.j_2,
    val marginState: f1_2<Int>,
    val seltaRiaItem: SeltaRiaItem,
    val textState: f1_2<String>,
    val scrollState: z2_2,
    val activity: SeltaRiaItemActivity,
    val scope: d0_2,
    val sheetState: r1_2
) : Lambda<Unit>(2), Function2<m0.i_2, Int, Unit> {

    override fun invoke(composer: m0.i_2, changed: Int) {
        // When the masked change flags equal 2 and y() allows skipping, S() skips the whole body.
        // Otherwise every node below is emitted again.
        if ((changed and 0xb) == 2 && (composer as m0.x_2).y()) {
            composer.S()
        } else {
            val modifier = x0.i_2.b
            // The box takes its last padding argument from widthState, converted through q3_2.N,
            // so changing widthState resizes the box.
            val boxModifier = aj.b_2.S(modifier, 0.0f, 0.0f, 0.0f, q3_2.N(widthState.value, composer), 7)
            val item = seltaRiaItem
            val impl = composer as m0.x_2
            // Each Y(key) opens a group that a later r(...) call must close, so adding or removing
            // children means keeping these opens and closes paired and in order.
            impl.Y(733328855)
            val boxPolicy = a0.r_2.c(vj.c_2.f, false, impl)
            impl.Y(-1323940314)
            val densityKey = e1_2.e
            val density = impl.k(densityKey) as i2.b_2
            val layoutDirectionKey = e1_2.k
            val layoutDirection = impl.k(layoutDirectionKey) as i2.j_2
            val viewConfigurationKey = e1_2.p
            val viewConfiguration = impl.k(viewConfigurationKey) as h2_2
            val nodeFactory = r1.g_2.b
            val boxContent = androidx.compose.ui.layout.a_2.l(boxModifier)
            // hasApplier is computed once and checked before each of the three nodes; when it is
            // false, F() is called before the node is started.
            val hasApplier = impl.a is m0.d_2
            if (!hasApplier) {
                yj.f_2.F()
            }
            impl.b0()
            // L decides whether the node is created fresh with nodeFactory or the existing one is
            // reused through l0(); x is reset to false in both cases.
            if (impl.L) {
                impl.l(nodeFactory)
            } else {
                impl.l0()
            }
            impl.x = false
            val setMeasurePolicy = r1.g_2.e
            // Measure policy, density and layout direction are written into the node with their
            // setter keys before its content is composed; view configuration is passed through s
            // in the content call.
            yj.f_2.S(impl, boxPolicy, setMeasurePolicy)
            val setDensity = r1.g_2.d
            yj.f_2.S(impl, density, setDensity)
            val setLayoutDirection = r1.g_2.f
            yj.f_2.S(impl, layoutDirection, setLayoutDirection)
            val setViewConfiguration = r1.g_2.g
            boxContent.invoke(
                a0.a_2.s(impl, viewConfiguration, setViewConfiguration, impl, "composer", impl),
                impl,
                0
            )
            impl.Y(2058660585)
            val columnModifier = k1_2.g(modifier)
            impl.Y(-483455358)
            val arrangement = a0.k_2.b
            val alignment = vj.c_2.r
            // This column and the scrolling column below share the same arrangement and alignment.
            val columnPolicy = a0.v_2.a(arrangement, alignment, impl)
            impl.Y(-1323940314)
            val columnDensity = impl.k(densityKey) as i2.b_2
            val columnLayoutDirection = impl.k(layoutDirectionKey) as i2.j_2
            val columnViewConfiguration = impl.k(viewConfigurationKey) as h2_2
            val columnContent = androidx.compose.ui.layout.a_2.l(columnModifier)
            if (!hasApplier) {
                yj.f_2.F()
            }
            impl.b0()
            if (impl.L) {
                impl.l(nodeFactory)
            } else {
                impl.l0()
            }
            impl.x = false
            columnContent.invoke(
                j9.i_2.s(
                    impl, "composer", impl, columnPolicy, setMeasurePolicy, impl, columnDensity, setDensity, impl,
                    columnLayoutDirection, setLayoutDirection, impl, columnViewConfiguration, setViewConfiguration,
                    impl, "composer", impl
                ),
                impl,
                0
            )
            impl.Y(2058660585)
            val headerBase = k1_2.h(modifier)
            val headerState = pickupIntervalState
            // From headerState, b is the upper height bound, a the lower bound and d the scroll
            // offset. For example, b=300, a=100 and d=50 give c(250, 100, 300) = 250.
            val maxHeight = headerState.b.toFloat()
            // Header height shrinks with the scroll offset, clamped to the allowed range
            val clampedHeight = mn.k_2.c(maxHeight - headerState.d.value, headerState.a.toFloat(), maxHeight)
            impl.Y(-726544027)
            // The clamped float is converted through the density's Q before it is used as the
            // header height.
            val headerHeight = (impl.k(densityKey) as i2.b_2).Q(clampedHeight)
            impl.r(false)
            val headerModifier = k1_2.i(headerBase, headerHeight)
            val headerMargin = q3_2.N(marginState.value, impl)
            val maxHeightInt = headerState.b
            // Continuing the example with c=200: 1 - (300 - 250) / 200 = 0.75. Once d reaches 200
            // or more, the clamp yields 100 and the fraction drops to 0.
            val collapseFraction = 1 - (maxHeightInt - mn.k_2.c(
                maxHeightInt.toFloat() - headerState.d.value,
                headerState.a.toFloat(),
                maxHeightInt.toFloat()
            )) / headerState.c
            val text = textState.value
            // The same action type is built with 0 here and with 1 for w4_2.K below. Only the last
            // argument differs.
            val headerAction = BottomSheetAction(activity, scope, sheetState, 0)
            impl.Y(1157296644)
            val tooltip = tooltipVisible
            // B() returns the cached slot. A new TooltipAction is stored with j0 only if
            // e(tooltip) reports a change or the slot still holds the empty marker, so
            // recompositions reuse one instance.
            val tooltipChanged = impl.e(tooltip)
            var tooltipAction = impl.B()
            if (tooltipChanged || tooltipAction == com.braintreepayments.api.q_2.u_3) {
                tooltipAction = TooltipAction(tooltip, 0)
                impl.j0(tooltipAction)
            }
            impl.r(false)
            @Suppress("UNCHECKED_CAST")
            val onTooltipClick = tooltipAction as () -> Unit
            // ActivityAction is built with 2, 3 and 4 for the header, the first section and the
            // button. Unlike the tooltip action, these are recreated on every run.
            val activityAction = ActivityAction(activity, 2)
            g0_2.k(
                headerModifier, headerMargin, collapseFraction, item, text, headerAction, onTooltipClick,
                activityAction, impl, 4096, 0
            )
            // Scrolling is attached with scrollState, whose offset SeltaRiaRoute copies into
            // headerState.d. Scrolling this column is therefore what collapses the header above.
            val scrollModifier = m0_2.D(a0.a_2.C(k1_2.h(modifier)), scrollState)
            impl.Y(-483455358)
            val contentPolicy = a0.v_2.a(arrangement, alignment, impl)
            impl.Y(-1323940314)
            val contentDensity = impl.k(densityKey) as i2.b_2
            val contentLayoutDirection = impl.k(layoutDirectionKey) as i2.j_2
            val contentViewConfiguration = impl.k(viewConfigurationKey) as h2_2
            val scrollContent = androidx.compose.ui.layout.a_2.l(scrollModifier)
            if (!hasApplier) {
                yj.f_2.F()
            }
            impl.b0()
            if (impl.L) {
                impl.l(nodeFactory)
            } else {
                impl.l0()
            }
            impl.x = false
            scrollContent.invoke(
                j9.i_2.s(
                    impl, "composer", impl, contentPolicy, setMeasurePolicy, impl, contentDensity, setDensity, impl,
                    contentLayoutDirection, setLayoutDirection, impl, contentViewConfiguration, setViewConfiguration,
                    impl, "composer", impl
                ),
                impl,
                0
            )
            impl.Y(2058660585)
            sg.a_2.i(null, item, ActivityAction(activity, 3), impl, 64, 1)
            w4_2.K(BottomSheetAction(activity, scope, sheetState, 1), impl, 0)
            g0_2.i(b1_2(scope, sheetState, 5), impl, 0)
            hh.h_2.L(null, item, impl, 64, 1)
            // This run of r calls closes the scrolling column's groups and node, then the outer
            // column's. The order mirrors the opens above.
            impl.r(false)
            impl.r(true)
            impl.r(false)
            impl.r(false)
            val buttonModifier = k1_2.h(modifier)
            // The button row is placed in the box after the column, with its own fresh modifier
            // and ActivityAction built with 4.
            i0.b1_2.c(
                sg.a_2.Q(buttonModifier, androidx.compose.ui.platform.f0_2.m, w.g_2(19)),
                ActivityAction(activity, 4),
                impl,
                0,
                0
            )
            impl.r(false)
            impl.r(true)
            impl.r(false)
            impl.r(false)
            impl.Y(203235177)
            val userSettings = b0_2.usersettings
            // The user id is loaded from settings into b0_2.d only while it is null. If settings
            // hold no id, it stays null and is read again on the next run.
            if (b0_2.d == null) {
                b0_2.d = b0_2.settings.getString("currentUserId", null)
            }
            // The tooltip is shown only while the per-user flag is not set
            if (!h0_2.z(b0_2.d, "isSeltaRiaTooltipShown", userSettings, false)) {
                // Visibility follows tooltip.value, and enter and exit each use a J1 spec with 500
                // as first argument. The keyed content lambda captures activity, headerState and
                // tooltip.
                g0_2.e(
                    tooltip.value,
                    null,
                    p0_2.c(g0_2.J1(500, 500, null, 4), 2),
                    p0_2.d(g0_2.J1(500, 0, null, 6), 2),
                    null,
                    sg.a_2.O(impl, -927938984, m0.u_2(3, activity, headerState, tooltip)),
                    impl,
                    200064,
                    18
                )
            }
            // Closes the box's remaining groups and the outermost group opened for this body.
            u.a_2.x(impl, false, false, true, false)
            impl.r(false)
        }
    }
}
