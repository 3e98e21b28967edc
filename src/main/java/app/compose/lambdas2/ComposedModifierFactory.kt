package app.compose.lambdas2

import com.braintreepayments.api.q_2
import i0.b1_2
import app.ui.lazy.SupplierLambda
import androidx.compose.runtime.Composer
import app.obnedor.actions.FunctionWrapper
import androidx.compose.ui.Modifier
import z.MutableInteractionSource

/**
 * Builds a clickable modifier inside a composed block.
 * [variant] selects the click handler that wraps [factory].
 */
class ComposedModifierFactory(
    private val variant: Int,
    private val factory: () -> Unit,
    ) : (Modifier, Composer, Int) -> Modifier {

    /**
     * The changed flags are not used; only the modifier and composer drive the result.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        return createModifier(modifier, composer)
    }

    private fun createModifier(modifier: Modifier, composer: Composer): Modifier {
        // The outer replaceable group must be closed by the endReplaceableGroup call before
        // returning, so every branch below has to fall through to it rather than return early.
        composer.startReplaceableGroup(1587470550)
        // Remembered interaction source, created on first composition
        composer.startReplaceableGroup(-492369756)
        val remembered = composer.rememberedValue()
        // The remembered slot holds a sentinel until something is stored; only then is a new
        // interaction source created, so recompositions reuse the same instance.
        val interactionSource = (if (remembered === q_2.u_3) u.a_2.s(composer) else remembered) as MutableInteractionSource
        composer.endReplaceableGroup()

        // Variants 0 to 7 wrap the factory in FunctionWrapper and 8 to 11 in SupplierLambda, each
        // with its own tag; any other variant, including negatives, falls to the last
        // SupplierLambda case.
        val result = when (variant) {

            0 -> {

                b1_2.F(modifier, interactionSource, null, false, null, FunctionWrapper(9, factory), 28)
            }

            1 -> {

                b1_2.F(modifier, interactionSource, null, false, null, FunctionWrapper(13, factory), 28)
            }

            2 -> {

                b1_2.F(modifier, interactionSource, null, false, null, FunctionWrapper(14, factory), 28)
            }

            3 -> {

                b1_2.F(modifier, interactionSource, null, false, null, FunctionWrapper(18, factory), 28)
            }

            4 -> {

                b1_2.F(modifier, interactionSource, null, false, null, FunctionWrapper(20, factory), 28)
            }

            5 -> {

                b1_2.F(modifier, interactionSource, null, false, null, FunctionWrapper(22, factory), 28)
            }

            6 -> {

                b1_2.F(modifier, interactionSource, null, false, null, FunctionWrapper(23, factory), 28)
            }

            7 -> {

                b1_2.F(modifier, interactionSource, null, false, null, FunctionWrapper(25, factory), 28)
            }

            8 -> {

                b1_2.F(modifier, interactionSource, null, false, null, SupplierLambda(15, factory), 28)
            }

            9 -> {

                b1_2.F(modifier, interactionSource, null, false, null, SupplierLambda(17, factory), 28)
            }

            10 -> {

                b1_2.F(modifier, interactionSource, null, false, null, SupplierLambda(22, factory), 28)
            }

            11 -> {

                b1_2.F(modifier, interactionSource, null, false, null, SupplierLambda(23, factory), 28)
            }

            else -> {

                b1_2.F(modifier, interactionSource, null, false, null, SupplierLambda(25, factory), 28)

            }

        }
        composer.endReplaceableGroup()
        return result
    }
    }
