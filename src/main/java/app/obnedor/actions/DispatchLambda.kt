package app.obnedor.actions

import com.braintreepayments.api.q_2
import com.google.android.gms.internal.measurement.k3_2
import drawing.DrawCallback
import foundation.ArgumentChecks
import foundation.InsetsHolder
import foundation.InsetsPadding
import app.ui.lambdas.Orientation
import functions.ComposableFunction3
import graphics.ColorKey
import insets.LocalViewUtils
import intrinsics.flexIntrinsicSize
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import material.SnackbarData
import material.Snackbars
import measure.IntrinsicMeasureScope
import measure.MeasureResult
import measure.MeasureScope
import measure.Measurable
import androidx.compose.runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerLocals
import sizing.IntrinsicSizes
import theme.Color
import theme.ColorLocals
import androidx.compose.ui.Modifier
import unit.Constraints
import unit.Density

// One function object for several three-argument lambdas; [id] selects the behaviour.
class DispatchLambda(@JvmField val id: Int) : Lambda<Any?>(3), ComposableFunction3<Any?, Any?, Any?, Any?> {

    /**
     * Chooses the flex intrinsic calculation for [id] 10 to 17. The first orientation argument is
     * the layout's main axis: Horizontal for the row variants (10 to 13) and Vertical for the
     * column variants (14 to 17). The second is the axis being queried. Any other [id] falls
     * through to the column max-width variant.
     */
    fun intrinsicSize(crossAxisAvailable: Int, mainAxisSpacing: Int, measurables: List<IntrinsicMeasureScope>): Int {
        val vertical = Orientation.Vertical
        val horizontal = Orientation.Horizontal
        return when (id) {
            10 -> flexIntrinsicSize(measurables, IntrinsicSizes.rowMinHeightMain, IntrinsicSizes.rowMinHeightCross, crossAxisAvailable, mainAxisSpacing, horizontal, vertical)
            11 -> flexIntrinsicSize(measurables, IntrinsicSizes.rowMinWidthMain, IntrinsicSizes.rowMinWidthCross, crossAxisAvailable, mainAxisSpacing, horizontal, horizontal)
            12 -> flexIntrinsicSize(measurables, IntrinsicSizes.rowMaxHeightMain, IntrinsicSizes.rowMaxHeightCross, crossAxisAvailable, mainAxisSpacing, horizontal, vertical)
            13 -> flexIntrinsicSize(measurables, IntrinsicSizes.rowMaxWidthMain, IntrinsicSizes.rowMaxWidthCross, crossAxisAvailable, mainAxisSpacing, horizontal, horizontal)
            14 -> flexIntrinsicSize(measurables, IntrinsicSizes.columnMinHeightMain, IntrinsicSizes.columnMinHeightCross, crossAxisAvailable, mainAxisSpacing, vertical, vertical)
            15 -> flexIntrinsicSize(measurables, IntrinsicSizes.columnMinWidthMain, IntrinsicSizes.columnMinWidthCross, crossAxisAvailable, mainAxisSpacing, vertical, horizontal)
            16 -> flexIntrinsicSize(measurables, IntrinsicSizes.columnMaxHeightMain, IntrinsicSizes.columnMaxHeightCross, crossAxisAvailable, mainAxisSpacing, vertical, vertical)
            else -> flexIntrinsicSize(measurables, IntrinsicSizes.columnMaxWidthMain, IntrinsicSizes.columnMaxWidthCross, crossAxisAvailable, mainAxisSpacing, vertical, horizontal)
        }
    }

    /**
     * Maps [id] 2 to 9 onto one intrinsic query, with [size] as the cross-axis constraint. [index]
     * is ignored. Ids 2 and 5 both give min width, 3 and 4 max width, 6 and 9 min height, and 7
     * and 8 max height. Any id outside 2 to 8 gives min height.
     */
    fun intrinsicMeasure(measurable: IntrinsicMeasureScope, index: Int, size: Int): Int {
        return when (id) {
            2 -> measurable.minIntrinsicWidth(size)
            3 -> measurable.maxIntrinsicWidth(size)
            4 -> measurable.maxIntrinsicWidth(size)
            5 -> measurable.minIntrinsicWidth(size)
            6 -> measurable.minIntrinsicHeight(size)
            7 -> measurable.maxIntrinsicHeight(size)
            8 -> measurable.maxIntrinsicHeight(size)
            else -> measurable.minIntrinsicHeight(size)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun composedModifier(modifier: Modifier, composer: Composer): Modifier {
        // Sentinel the composer returns for a slot that has never been written. Comparing by
        // identity against it is how a first composition is told apart from a stored value.
        val empty = q_2.u_3
        return when (id) {
            18 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(359872873)
                val state = ComposerLocals.state
                val holders = InsetsHolder.holders
                val holder = LocalViewUtils.currentHolder(impl)
                // The inner group wraps only the remembered value. Keeping it separate from the
                // outer group keeps the slot layout identical on every recomposition.
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(holder)
                var value = impl.rememberedValue()
                // Builds a new padding modifier only on first composition or when the insets
                // holder differs from the one recorded. Otherwise the instance from the previous
                // pass is reused.
                if (changed || value === empty) {
                    value = InsetsPadding(holder.ime)
                    impl.updateRememberedValue(value)
                }
                // The two end calls close the inner group and then the outer one. They must stay
                // paired with the start calls in reverse order, or the slot table gets out of
                // step.
                impl.end(false)
                val padding = value as InsetsPadding
                impl.end(false)
                padding
            }
            19 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(359872873)
                val state = ComposerLocals.state
                val holders = InsetsHolder.holders
                val holder = LocalViewUtils.currentHolder(impl)
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(holder)
                var value = impl.rememberedValue()
                if (changed || value === empty) {
                    value = InsetsPadding(holder.navigationBars)
                    impl.updateRememberedValue(value)
                }
                impl.end(false)
                val padding = value as InsetsPadding
                impl.end(false)
                padding
            }
            20 -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(359872873)
                val state = ComposerLocals.state
                val holders = InsetsHolder.holders
                val holder = LocalViewUtils.currentHolder(impl)
                impl.startReplaceableGroup(1157296644)
                val changed = impl.changed(holder)
                var value = impl.rememberedValue()
                if (changed || value === empty) {
                    value = InsetsPadding(holder.statusBars)
                    impl.updateRememberedValue(value)
                }
                impl.end(false)
                val padding = value as InsetsPadding
                impl.end(false)
                padding
            }
            else -> {
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-2126899193)
                val state = ComposerLocals.state
                val color = (impl.consume(ColorLocals.local) as Color).value
                val key = ColorKey(color)
                impl.startReplaceableGroup(1157296644)
                // Keying on the colour means a theme colour change replaces the draw callback. An
                // unchanged colour reuses the remembered one.
                val changed = impl.changed(key)
                var value = impl.rememberedValue()
                if (changed || value === empty) {
                    value = DrawCallback(color, 0)
                    impl.updateRememberedValue(value)
                }
                impl.end(false)
                // The draw callback is chained after the incoming modifier, so it applies on top
                // of whatever that modifier already does.
                val result = modifier.then(androidx.compose.ui.draw.a_2.e(value as Function1<Any?, Unit>))
                impl.end(false)
                result
            }
        }
    }

    /**
     * Every branch does the same work. The low three bits (mask 0xe) describe [innerTextField]. If
     * the caller left them unset, they are filled in: 4 when the instance changed, 2 when it is
     * the same. When the masked flags equal 18 and the composer is skipping, the whole group is
     * skipped and the inner field is not invoked.
     */
    fun decorationBox(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var flags = changed
        val sameFlag = 2
        when (id) {
            23 -> {
                // A zero in these bits means the caller did not report whether the parameter
                // changed, so the composer is asked directly.
                if ((flags and 0xe) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else sameFlag
                }
                // 18 is the masked pattern that marks the inputs as reported unchanged. Only then
                // is skipping allowed.
                if ((flags and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val state = ComposerLocals.state
                // Only the bits for this one parameter are passed on, so flags for other
                // parameters do not leak into the inner call.
                innerTextField.invoke(composer, flags and 0xe)
                return
            }
            24 -> {
                if ((flags and 0xe) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else sameFlag
                }
                if ((flags and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val state = ComposerLocals.state
                innerTextField.invoke(composer, flags and 0xe)
                return
            }
            25 -> {
                if ((flags and 0xe) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else sameFlag
                }
                if ((flags and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val state = ComposerLocals.state
                innerTextField.invoke(composer, flags and 0xe)
                return
            }
            26 -> {
                if ((flags and 0xe) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else sameFlag
                }
                if ((flags and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val state = ComposerLocals.state
                innerTextField.invoke(composer, flags and 0xe)
                return
            }
            else -> {
                if ((flags and 0xe) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else sameFlag
                }
                if ((flags and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val state = ComposerLocals.state
                innerTextField.invoke(composer, flags and 0xe)
                return
            }
        }
    }

    /**
     * Measures the child with unchanged constraints, then reports a size shifted by twice the
     * inset on each axis. With a 100x40 child and an 8 px offset, id 0 reports 92x32 and any other
     * id reports 108x48. The placement object receives the same offset, plus a mode flag of 0 or
     * 1.
     */
    fun measureLayout(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        return when (id) {
            0 -> {
                val placeable = measurable.measure(constraints)
                // Rounding happens once, after doubling. The offset is therefore roundToPx(2 *
                // inset), which can differ by a pixel from twice the rounded inset.
                val offset = scope.roundToPx(Spacing.inset * 2)
                org.bouncycastle.jcajce.provider.digest.a_2.r(scope, placeable.measuredWidth() - offset, placeable.measuredHeight() - offset,
                        OffsetPlacement(placeable, offset, 0))
            }
            else -> {
                val placeable = measurable.measure(constraints)
                val offset = scope.roundToPx(Spacing.inset * 2)
                org.bouncycastle.jcajce.provider.digest.a_2.r(scope, placeable.width + offset, placeable.height + offset, OffsetPlacement(placeable, offset, 1))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val sameFlag = 2
        when (id) {
            // Ids 0 and 1 share measureLayout, and the branch inside it is chosen by [id] again.
            // Constraints arrive boxed, so the packed long is unwrapped here.
            0 -> return measureLayout(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            1 -> return measureLayout(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            // Intrinsic callbacks receive the index and size as boxed numbers. They are narrowed
            // to Int before dispatch.
            2 -> return intrinsicMeasure(p1 as IntrinsicMeasureScope, (p2 as Number).toInt(), (p3 as Number).toInt())
            3 -> return intrinsicMeasure(p1 as IntrinsicMeasureScope, (p2 as Number).toInt(), (p3 as Number).toInt())
            4 -> return intrinsicMeasure(p1 as IntrinsicMeasureScope, (p2 as Number).toInt(), (p3 as Number).toInt())
            5 -> return intrinsicMeasure(p1 as IntrinsicMeasureScope, (p2 as Number).toInt(), (p3 as Number).toInt())
            6 -> return intrinsicMeasure(p1 as IntrinsicMeasureScope, (p2 as Number).toInt(), (p3 as Number).toInt())
            7 -> return intrinsicMeasure(p1 as IntrinsicMeasureScope, (p2 as Number).toInt(), (p3 as Number).toInt())
            8 -> return intrinsicMeasure(p1 as IntrinsicMeasureScope, (p2 as Number).toInt(), (p3 as Number).toInt())
            9 -> return intrinsicMeasure(p1 as IntrinsicMeasureScope, (p2 as Number).toInt(), (p3 as Number).toInt())
            10 -> {
                // Unchecked cast: the caller must pass a list of intrinsic scopes here, or the
                // failure surfaces later inside the flex calculation.
                val list = p1 as List<IntrinsicMeasureScope>
                return intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), list)
            }
            11 -> {
                val list = p1 as List<IntrinsicMeasureScope>
                return intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), list)
            }
            12 -> {
                val list = p1 as List<IntrinsicMeasureScope>
                return intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), list)
            }
            13 -> {
                val list = p1 as List<IntrinsicMeasureScope>
                return intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), list)
            }
            14 -> {
                val list = p1 as List<IntrinsicMeasureScope>
                return intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), list)
            }
            15 -> {
                val list = p1 as List<IntrinsicMeasureScope>
                return intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), list)
            }
            16 -> {
                val list = p1 as List<IntrinsicMeasureScope>
                return intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), list)
            }
            17 -> {
                val list = p1 as List<IntrinsicMeasureScope>
                return intrinsicSize((p2 as Number).toInt(), (p3 as Number).toInt(), list)
            }
            18 -> {
                // Ids 18, 19, 20 and 22 are composed-modifier factories. The third argument is the
                // composer's changed mask; it is read but does not influence the result.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composedModifier(modifier, composer)
            }
            19 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composedModifier(modifier, composer)
            }
            20 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composedModifier(modifier, composer)
            }
            21 -> {
                val density = p1 as Density
                (p2 as Number).toFloat()
                (p3 as Number).toFloat()
                // Always yields zero, whatever the density and the two numbers are.
                return 0.0f
            }
            22 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composedModifier(modifier, composer)
            }
            23 -> {
                decorationBox(p1 as (Composer, Int) -> Unit, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            24 -> {
                decorationBox(p1 as (Composer, Int) -> Unit, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            25 -> {
                decorationBox(p1 as (Composer, Int) -> Unit, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            26 -> {
                decorationBox(p1 as (Composer, Int) -> Unit, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            27 -> {
                decorationBox(p1 as (Composer, Int) -> Unit, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            28 -> {
                val data = p1 as SnackbarData
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Same change-flag protocol as the decoration boxes, except the snackbar data is
                // compared by equality rather than instance identity.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(data)) 4 else sameFlag
                }
                if ((changed and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val state = ComposerLocals.state
                    // Only the data's own change bits are forwarded.
                    k3_2.h(data, null, null, composer, changed and 0xe, 6)
                }
                return Unit
            }
            else -> {
                ArgumentChecks.check(p1)
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // The argument is always null here, so this check always throws.
                Intrinsics.checkNotNullParameter(null, "it")
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(null)) 4 else sameFlag
                }
                if ((changed and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val state = ComposerLocals.state
                Snackbars.snackbar(null, false, null, 0L, 0L, 0L, 0.0f, composer, changed and 0xe, 254)
                throw NullPointerException()
            }
        }
    }

    /**
     * Shared instances for the ids used elsewhere. Ids 2, 3, 5, 7, 9 and 18 to 20 have no constant
     * here, so callers needing them construct an instance directly.
     */
    companion object {
        @JvmField
        val SHRINKING_LAYOUT = DispatchLambda(0)

        @JvmField
        val EXPANDING_LAYOUT = DispatchLambda(1)

        @JvmField
        val MAX_INTRINSIC_WIDTH = DispatchLambda(4)

        @JvmField
        val MIN_INTRINSIC_HEIGHT = DispatchLambda(6)

        @JvmField
        val MAX_INTRINSIC_HEIGHT = DispatchLambda(8)

        /**
         * Ids 10 to 17 are the flex intrinsic variants, named by axis and by min or max.
         */
        @JvmField
        val ROW_MIN_HEIGHT = DispatchLambda(10)

        @JvmField
        val ROW_MIN_WIDTH = DispatchLambda(11)

        @JvmField
        val ROW_MAX_HEIGHT = DispatchLambda(12)

        @JvmField
        val ROW_MAX_WIDTH = DispatchLambda(13)

        @JvmField
        val COLUMN_MIN_HEIGHT = DispatchLambda(14)

        @JvmField
        val COLUMN_MIN_WIDTH = DispatchLambda(15)

        @JvmField
        val COLUMN_MAX_HEIGHT = DispatchLambda(16)

        @JvmField
        val COLUMN_MAX_WIDTH = DispatchLambda(17)

        @JvmField
        val ZERO = DispatchLambda(21)

        @JvmField
        val CONTENT_COLOR_BACKGROUND = DispatchLambda(22)

        /**
         * Five decoration boxes with identical behaviour. They are kept as distinct instances, so
         * they remain different objects even though they act the same.
         */
        @JvmField
        val FIRST_DECORATION_BOX = DispatchLambda(23)

        @JvmField
        val SECOND_DECORATION_BOX = DispatchLambda(24)

        @JvmField
        val THIRD_DECORATION_BOX = DispatchLambda(25)

        @JvmField
        val FOURTH_DECORATION_BOX = DispatchLambda(26)

        @JvmField
        val FIFTH_DECORATION_BOX = DispatchLambda(27)

        @JvmField
        val SNACKBAR = DispatchLambda(28)

        @JvmField
        val DEFAULT_SNACKBAR = DispatchLambda(29)
    }
}
