/*
 * Bundles twenty-two small three-argument bodies into one lambda class: the constructor's index
 * picks the body that invoke runs, and the companion holds one shared instance per index. invoke
 * casts its untyped arguments to the types each branch expects. It hands indices 1 to 7 to
 * applyChange, 8 to 11 to anchor, 13 to 16, 18 and 21 to buttonContent, and 19 and 20 to
 * ratingSection, and it handles 0, 12 and 17 itself. Arguments of the wrong type make the casts
 * throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.compose.screens

import com.app.tgtg.R
import kotlin.jvm.internal.Lambda
import layout.ModifierHelpers
import m0.*
import p2.*
import resources.ResourceHelpers
import theme.Colors
import theme.TextStyles
import ui.ComposeHelpers
import x0.*

/**
 * Several small three-argument lambdas in one class; [index] selects the body run by [invoke].
 */
class AppConfigKeys(@JvmField val index: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    // Serves indices 8 to 11. Each first passes reference and layoutDirection to q (for 8 and 9)
    // or r (for 10 and 11). It then writes a distinct code from 1 to 4 into M and stores other in
    // q, r, s or t. It returns the same reference so the result can be chained; any index other
    // than 8, 9 or 10 takes the code-4 branch.
    fun anchor(reference: p2.b_2, other: Any, layoutDirection: i2.j_2): p2.b_2 {
        when (index) {
            8 -> {
                com.braintreepayments.api.q_2.q(reference, layoutDirection)
                reference.M = 1
                reference.q = other
                return reference
            }
            9 -> {
                com.braintreepayments.api.q_2.q(reference, layoutDirection)
                reference.M = 2
                reference.r = other
                return reference
            }
            10 -> {
                com.braintreepayments.api.q_2.r(reference, layoutDirection)
                reference.M = 3
                reference.s = other
                return reference
            }
            else -> {
                com.braintreepayments.api.q_2.r(reference, layoutDirection)
                reference.M = 4
                reference.t = other
                return reference
            }
        }
    }

    // Emits one localized label per index through k0.v4_2.b. Indices 13 and 21 (and any unmatched
    // index) style it from linkLabel, while 14, 15, 16 and 18 use buttonLabel. Only 16 passes a
    // modifier and only 18 passes h2.l_2(3), and these are also the calls whose trailing integers
    // differ (48 and 65532, 65022). Keep those integers in step with the parameters filled when
    // editing a call.
    fun buttonContent(rowScope: a0.h1_2, composer: m0.i_2, changed: Int) {
        when (index) {
            13 -> {
                // Skip when nothing changed and the composer allows skipping
                if (changed and 0x51 == 16) {
                    val impl = composer as m0.x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                k0.v4_2.b(
                    ComposeHelpers.stringResource(R.string.demographics_browse, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, w1.z_2.a(TextStyles.linkLabel, 0L, null, null, h2.l_2(3), 4177919), composer, 0,
                    0, 65534
                )
                // Returning right after emitting keeps control from falling into the next branch's
                // code.
                return
            }
            14 -> {
                if (changed and 0x51 == 16) {
                    val impl = composer as m0.x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                k0.v4_2.b(
                    ComposeHelpers.stringResource(R.string.item_view_main_buy_button, composer), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, TextStyles.buttonLabel, composer, 0, 1572864, 65534
                )
                return
            }
            15 -> {
                if (changed and 0x51 == 16) {
                    val impl = composer as m0.x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                k0.v4_2.b(
                    ComposeHelpers.stringResource(R.string.flash_sales_survey_done, composer), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, TextStyles.buttonLabel, composer, 0, 1572864, 65534
                )
                return
            }
            16 -> {
                if (changed and 0x51 == 16) {
                    val impl = composer as m0.x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                // The base modifier is the same x0.i_2.b that invoke keeps as emptyModifier.
                val modifier = a0.k1_2.q(x0.i_2.b, null, 3)
                k0.v4_2.b(
                    ComposeHelpers.stringResource(R.string.flash_sales_survey_coming_soon_yes, composer), modifier, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, TextStyles.buttonLabel, composer, 48, 1572864, 65532
                )
                return
            }
            18 -> {
                if (changed and 0x51 == 16) {
                    val impl = composer as m0.x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                val style = TextStyles.buttonLabel
                k0.v4_2.b(
                    ComposeHelpers.stringResource(R.string.discover_not_live_here_insta_button, composer), null, 0L, 0L, null, null, null,
                    0L, null, h2.l_2(3), 0L, 0, false, 0, 0, null, style, composer, 0, 1572864, 65022
                )
                return
            }
            else -> {
                if (changed and 0x51 == 16) {
                    val impl = composer as m0.x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                k0.v4_2.b(
                    ComposeHelpers.stringResource(R.string.order_rating_see_impact, composer), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, w1.z_2.a(TextStyles.linkLabel, 0L, null, null, h2.l_2(3), 4177919),
                    composer, 0, 0, 65534
                )
                return
            }
        }
    }

    // Runs indices 1 to 7 against the applier, slot writer and remember manager, in the order
    // invoke receives them. Each branch uses only the arguments it needs. Index 7, and any other
    // value that reaches this method unmatched, ends in slots.k(0).
    fun applyChange(applier: m0.d_2, slots: m0.j2_2, rememberManager: m0.c0_2) {
        when (index) {
            1 -> {
                m0.y_2.A(slots, applier, 0)
                slots.i()
                return
            }
            2 -> {
                val current = applier.b()
                // The applier's current node must be both m0.h_2 and r1.e0_2; any other node type
                // throws ClassCastException before onReuse is reached.
                val node = (current as m0.h_2) as r1.e0_2
                // onReuse clears a set deactivated flag (else resets the modifier state) and reattaches.
                node.onReuse()
                return
            }
            3 -> {
                slots.i()
                return
            }
            4 -> {
                m0.y_2.d(slots, rememberManager)
                return
            }
            5 -> {
                // Resetting is not allowed while inserting
                if (slots.m != 0) {
                    m0.y_2.b("Cannot reset when inserting")
                    // The explicit throw guarantees that the reset below never runs while m is
                    // non-zero, whatever the preceding call returns.
                    throw NullPointerException()
                }
                slots.A()
                slots.r = 0
                // g is derived from the length of b: b.size / 5 - f. For example, a size of 100
                // with f at 4 gives 100 / 5 - 4 = 16, after A() and before the other counters are
                // zeroed.
                slots.g = slots.b.size / 5 - slots.f
                slots.h = 0
                slots.i = 0
                slots.n = 0
                return
            }
            6 -> {
                slots.G()
                return
            }
            else -> {
                slots.k(0)
                return
            }
        }
    }

    // Shows a text with a highlighted part: index 19 uses the bag-content strings, and any other
    // index uses the collection-experience strings. dirty starts as the caller's flags. When its
    // bits under 0xe are clear, the branch asks the composer about modifier and ORs in 4 or
    // unchanged (2). Only those three bits are forwarded to highlightedText.
    fun ratingSection(modifier: x0.l_2, composer: m0.i_2, changed: Int) {
        var dirty = changed
        val unchanged = 2
        when (index) {
            19 -> {
                if (dirty and 0xe == 0) {
                    dirty = dirty or if ((composer as m0.x_2).e(modifier)) 4 else unchanged
                }
                // 0x5b is 0x51 plus the 0xa bits of the modifier group, and 18 is 16 plus 2. So
                // skipping is only considered when the modifier bits equal the unchanged value.
                // Example: dirty = 16 with a modifier the composer reports as unchanged becomes
                // 18, and 18 and 0x5b is 18.
                if (dirty and 0x5b == 18) {
                    val impl = composer as m0.x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                ComposeHelpers.highlightedText(
                    modifier, ComposeHelpers.stringResource(R.string.order_rating_bag_content, composer),
                    ComposeHelpers.stringResource(R.string.order_rating_bag_content_to_highlight, composer), composer, dirty and 0xe
                )
                return
            }
            else -> {
                if (dirty and 0xe == 0) {
                    dirty = dirty or if ((composer as m0.x_2).e(modifier)) 4 else unchanged
                }
                if (dirty and 0x5b == 18) {
                    val impl = composer as m0.x_2
                    if (impl.y()) {
                        impl.S()
                        return
                    }
                }
                ComposeHelpers.highlightedText(
                    modifier, ComposeHelpers.stringResource(R.string.order_rating_experience_during_collection, composer),
                    ComposeHelpers.stringResource(R.string.order_rating_experience_to_highlight, composer), composer, dirty and 0xe
                )
                return
            }
        }
    }

    // Branches that only emit UI return Unit. Index 0 returns a modifier, and 8 to 11 return the
    // reference that anchor updates. Indices 0 and 17 still convert p3 to Int, so it must be a
    // Number there as well.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val emptyModifier = x0.i_2.b
        when (index) {
            0 -> {
                val modifier = p1 as x0.l_2
                val composer = p2 as m0.i_2
                (p3 as Number).toInt()
                val impl = composer as m0.x_2
                impl.Y(1964721376)
                // The value read for k0.r0_2.a must be a Boolean. true wraps k0.r0_2.b in k0.u0_2,
                // and false returns the plain base modifier. Y(1964721376) before and r(false)
                // after bracket this read and must stay paired.
                val result = if (impl.k(k0.r0_2.a) as Boolean) k0.u0_2(k0.r0_2.b) else emptyModifier
                impl.r(false)
                return result
            }
            1, 2, 3, 4, 5, 6, 7 -> {
                applyChange(p1 as m0.d_2, p2 as m0.j2_2, p3 as m0.c0_2)
                return Unit
            }
            // p2 must not be null: the !! throws NullPointerException before anchor runs, while p1
            // and p3 are cast as usual.
            8, 9, 10, 11 -> return anchor(p1 as p2.b_2, p2!!, p3 as i2.j_2)
            12 -> {
                val itemScope = p1 as c0.v_2
                val composer = p2 as m0.i_2
                val changed = (p3 as Number).toInt()
                // Uses the same skip test as buttonContent, folded into one condition so that the
                // separator is drawn only in the else branch.
                if (changed and 0x51 == 16 && (composer as m0.x_2).y()) {
                    composer.S()
                } else {
                    // Draws a separator in Colors.separator over the base modifier, spaced by the
                    // spacing_24 dimension through ModifierHelpers.spacing.
                    com.google.android.gms.internal.measurement.k3_2.d(
                        ModifierHelpers.spacing(emptyModifier, ResourceHelpers.dimensionResource(R.dimen.spacing_24, composer)),
                        Colors.separator, 1, 0.0f, composer, 432, 8
                    )
                }
                return Unit
            }
            13, 14, 15, 16 -> {
                buttonContent(p1 as a0.h1_2, p2 as m0.i_2, (p3 as Number).toInt())
                return Unit
            }
            17 -> {
                val visibilityScope = p1 as u.g0_2
                val composer = p2 as m0.i_2
                (p3 as Number).toInt()
                // Of the four padding values, the second is 8 and the other three reuse padding
                // (16). The result passes through a0.k1_2.q and then paddingOrDefault with 4f as
                // its first value.
                val padding = 16f
                val modifier = ModifierHelpers.paddingOrDefault(
                    a0.k1_2.q(ModifierHelpers.padding(emptyModifier, padding, 8f, padding, padding), null, 3), 4f, 0.0f, 0.0f, 0.0f, 14
                )
                k0.v4_2.b(
                    ComposeHelpers.stringResource(R.string.flash_sales_item_info, composer), modifier, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, TextStyles.infoText, composer, 0, 1572864, 65532
                )
                return Unit
            }
            18 -> {
                buttonContent(p1 as a0.h1_2, p2 as m0.i_2, (p3 as Number).toInt())
                return Unit
            }
            19, 20 -> {
                ratingSection(p1 as x0.l_2, p2 as m0.i_2, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                // Index 21, and any index above it, lands here, and buttonContent's own else
                // branch then shows the order-rating impact link.
                buttonContent(p1 as a0.h1_2, p2 as m0.i_2, (p3 as Number).toInt())
                return Unit
            }
        }
    }

    // Each instance holds nothing but its index, so a single shared object per body is enough.
    // Callers pick a body by choosing the field whose index matches the branch they need.
    companion object {
        @JvmField
        val composedModifier = AppConfigKeys(0)

        @JvmField
        val applierGroupChange = AppConfigKeys(1)

        @JvmField
        val lifecycleCallback = AppConfigKeys(2)

        @JvmField
        val slotsGroupChange = AppConfigKeys(3)

        @JvmField
        val rememberManagerChange = AppConfigKeys(4)

        @JvmField
        val resetSlots = AppConfigKeys(5)

        @JvmField
        val slotsSkipChange = AppConfigKeys(6)

        @JvmField
        val slotsIndexChange = AppConfigKeys(7)

        /**
         * The four anchor instances differ only in which helper runs, which code is stored in M
         * and which field receives other, as anchor shows.
         */
        @JvmField
        val leftToLeft = AppConfigKeys(8)

        @JvmField
        val leftToRight = AppConfigKeys(9)

        @JvmField
        val rightToLeft = AppConfigKeys(10)

        @JvmField
        val rightToRight = AppConfigKeys(11)

        /**
         * Index 12 expects an item scope, a composer and a Number, and it draws the separator
         * handled inline in invoke.
         */
        @JvmField
        val itemSpacing = AppConfigKeys(12)

        @JvmField
        val demographicsButton = AppConfigKeys(13)

        @JvmField
        val buyButton = AppConfigKeys(14)

        @JvmField
        val seltaRiaSurveyDoneButton = AppConfigKeys(15)

        @JvmField
        val seltaRiaSurveyComingSoonButton = AppConfigKeys(16)

        /**
         * Index 17 is the only composable body here with no skip test. It always emits the
         * flash_sales_item_info text with infoText styling.
         */
        @JvmField
        val seltaRiaInfo = AppConfigKeys(17)

        @JvmField
        val instagramButton = AppConfigKeys(18)

        /**
         * Indices 19 and 20 expect a modifier as the first argument rather than a scope, unlike
         * the button bodies.
         */
        @JvmField
        val orderRatingBagContent = AppConfigKeys(19)

        @JvmField
        val orderRatingExperience = AppConfigKeys(20)

        @JvmField
        val orderRatingImpact = AppConfigKeys(21)
    }
}
