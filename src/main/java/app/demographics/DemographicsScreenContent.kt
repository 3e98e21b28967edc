/*
 * Builds the demographics questions screen inside a constraint scope: a question header, a
 * progress box and a pager holding totalSteps pages. Three references taken from the scope's
 * cached helper place the pieces. Each layout callback is kept across calls and rebuilt only when
 * one of its inputs reports a change. The answers object is shared: its page index drives the
 * header flag, and the object itself is handed to both the progress content and the pager.
 */
package app.demographics

import app.ui.lambdas.k1_2
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.DemographicsScreens
import com.braintreepayments.api.q_2
import components.ClickableButton
import demographicslayout.PagerConstraints
import app.dispatch.r_2
import app.dispatch.z_2
import k5.e0_2
import l2.p_2
import m0.f1_2
import m0.i_2
import m0.x_2
import theme.Colors
import app.obnedor.actions.c0_2
import app.obnedor.actions.v_2
import app.analytics.c_2

internal class DemographicsScreenContent(
    private val scope: p_2,
    private val onBack: () -> Unit,
    private val answers: z_2,
    private val fragment: DemographicsQuestionsFragment,
    private val screens: DemographicsScreens,
    private val onSkip: r_2,
    private val selectedState: f1_2<Boolean>,
    private val totalSteps: Int,
    private val loadingFlag: f1_2<Boolean>,
    private val onSubmit: j2.b_2
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, flags: Int) {
        // When the masked bits equal 2 and the composer's y() is true, S() is called and nothing
        // is emitted for this call.
        if (((flags and 0xb) xor 2) == 0 && (composer as x_2).y()) {
            (composer as x_2).S()
            return
        }
        scope.c()
        // scope.b caches the helper built from the scope, so later calls reuse it instead of
        // building a new one.
        var references = scope.b
        if (references == null) {
            references = c_2(scope)
            scope.b = references
        }
        val constrainRef = (references.c as p_2).b()
        val skipRef = (references.c as p_2).b()
        val nextRef = (references.c as p_2).b()
        val modifier = x0.i_2.b
        val headerModifier = p_2.a(modifier, constrainRef, e0_2.m)
        // This is true on every page after index 0, so the header gets false only on the first
        // page.
        val changed = answers.k() > 0
        val label = fragment.getString(screens.question)
        val description = fragment.getString(screens.details)
        val impl = composer as x_2
        impl.Y(1157296644)
        val skipChanged = impl.e(onSkip)
        var rememberedGoBack = impl.B()
        val empty = q_2.u_3
        // The callback built from onSkip is rebuilt only when onSkip changed or when B returned
        // the empty sentinel because nothing was stored yet, and it is then stored with j0.
        if (skipChanged || rememberedGoBack === empty) {
            rememberedGoBack = c0_2(12, onSkip)
            impl.j0(rememberedGoBack)
        }
        impl.r(false)
        ClickableButton.QuestionHeader(
            headerModifier, changed, label, description, rememberedGoBack as Function0<*>,
            v_2(fragment, 18, screens), impl, 0, 0
        )
        val w = i0.b1_2.w()
        impl.Y(1618982084)
        val constraintsChanged = impl.e(selectedState) or impl.e(nextRef) or impl.e(constrainRef)
        var rememberedSkip = impl.B()
        if (constraintsChanged || rememberedSkip === empty) {
            // nextRef is passed as the top reference and constrainRef as the bottom one, so while
            // selectedState is false the progress box is anchored between them.
            rememberedSkip = ConstrainedLayoutBlock(selectedState, nextRef, constrainRef, 0)
            impl.j0(rememberedSkip)
        }
        impl.r(false)
        val progressModifier = p_2.a(w, skipRef, rememberedSkip as Function1<*, *>)
        aj.b_2.c(
            progressModifier.j(x0.n_2()), null, false,
            sg.a_2.O(impl, -858926489, ProgressBarContent(loadingFlag, answers, totalSteps, 0)),
            impl, 3072, 6
        )
        val start = vj.c_2.o
        impl.Y(1157296644)
        val nextChanged = impl.e(constrainRef)
        var rememberedNext = impl.B()
        if (nextChanged || rememberedNext === empty) {
            rememberedNext = PagerConstraints(constrainRef, 1)
            impl.j0(rememberedNext)
        }
        impl.r(false)
        val pagerModifier = sg.a_2.z(
            k1_2.h(p_2.a(modifier, nextRef, rememberedNext as Function1<*, *>)),
            Colors.primary
        )
        e0.u_2.a(
            totalSteps, pagerModifier, answers, null, null, 0, 0.0f, start, null, false, false, null, null,
            sg.a_2.O(impl, -101873422, m0.u_2(2, fragment, screens, onSubmit)),
            impl, 12582912, 3072, 8056
        )
    }
}
