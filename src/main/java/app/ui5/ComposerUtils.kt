/*
 * Collects stateless helpers in a companion object. They cover combining modifiers, timing
 * animation specs, driving composer groups and remembered slots, building strings, and supplying
 * service iterators for coroutine handlers and dispatchers. Some helpers map integer codes to
 * names. The composer helpers act on the composer's current group position, so their call order
 * matters. The other helpers stand alone.
 */
package app.ui5

import android.view.View
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import appconfig.AppConfig
import config.ConfigBuilder
import host.ConfigSource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.AndroidDispatcherFactory
import kotlinx.coroutines.android.AndroidExceptionPreHandler
import kotlinx.coroutines.internal.MainDispatcherFactory
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.DERSequence
import runtime.IntArrayUtils
import java.util.ServiceConfigurationError
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics

class ComposerUtils {
    companion object {
        /**
         * The Modifier companion is the empty modifier, so combining with it returns modifier
         * unchanged and allocates nothing.
         */
        fun combinedWith(modifier: Modifier, other: Modifier): Modifier {
            return if (other === Modifier) modifier else CombinedModifier(modifier, other)
        }

        fun _values(): IntArray {
            return IntArrayUtils.ordinals(8)
        }

        /**
         * Only the spec's delay and duration count; the three vectors are ignored. Example: a
         * delay of 100 ms and a duration of 300 ms give 400 × 1,000,000 = 400,000,000 ns.
         */
        fun <V : AnimationVector> durationNanos(
            spec: VectorizedDurationBasedAnimationSpec<V>,
            initialValue: V,
            targetValue: V,
            initialVelocity: V
        ): Long {
            return (spec.delayMillis + spec.durationMillis) * 1000000L
        }

        /**
         * Asks the spec for its full duration, then for the velocity at that time, which is the
         * velocity at the end.
         */
        fun <V : AnimationVector> endVelocity(
            spec: VectorizedAnimationSpec<V>,
            initialValue: V,
            targetValue: V,
            initialVelocity: V
        ): V {
            return spec.getVelocityFromNanos(
                spec.getDurationNanos(
                    initialValue,
                    targetValue,
                    initialVelocity
                ), initialValue, targetValue, initialVelocity
            )
        }

        /**
         * Maps codes 1 to 10 to names that start with a literal dollar sign. Any other code throws
         * NullPointerException.
         */
        fun getOperationName(i1: Int): String {
            return when (i1) {
                1 -> "\$set"
                2 -> "\$setOnce"
                3 -> "\$add"
                4 -> "\$append"
                5 -> "\$clearAll"
                6 -> "\$prepend"
                7 -> "\$unset"
                8 -> "\$preInsert"
                9 -> "\$postInsert"
                10 -> "\$remove"
                else -> throw NullPointerException()
            }
        }

        /**
         * The play time is in nanoseconds. Reaching the duration exactly counts as finished.
         */
        fun isFinishedAt(
            animation: Animation<*, *>,
            l: Long
        ): Boolean {
            return l >= animation.durationNanos
        }

        /**
         * Subtracts f2, scales by f3, then adds f4. Example: (5 - 1) * 2 + 3 = 11.
         */
        fun scaleAndShift(f1: Float, f2: Float, f3: Float, f4: Float): Float {
            return (f1 - f2) * f3 + f4
        }

        /**
         * Returns codes 1 to 4 unchanged. Any other value throws NullPointerException.
         */
        fun validateCode(i1: Int): Int {
            return if (i1 != 1) if (i1 != 2) if (i1 != 3) if (i1 != 4) throw NullPointerException() else 4 else 3 else 2 else 1
        }

        /**
         * Unknown codes give the four-letter string "null", not a null reference.
         */
        fun statusName(i1: Int): String {
            return when (i1) {
                1 -> "OK"
                2 -> "TRANSIENT_ERROR"
                3 -> "FATAL_ERROR"
                4 -> "INVALID_PAYLOAD"
                else -> "null"
            }
        }

        fun elementMatches(element: Modifier.Element, predicate: (Modifier.Element) -> Boolean): Boolean {
            return predicate(element)
        }

        fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord) {
            // Nothing is merged here.
        }

        /**
         * Uses the raw float bits, so 0.0f and -0.0f give different results. The Int arithmetic
         * wraps on overflow.
         */
        fun hashStep(f: Float, i1: Int, i2: Int): Int {
            return (f.toBits() + i1) * i2
        }

        /**
         * Opens two nested replaceable groups with the given keys and reads the slot inside them.
         * Both groups stay open on return, so each one needs a matching end call.
         */
        fun rememberedAfterGroups(composer: ComposerImpl, i1: Int, i2: Int): Any? {
            composer.startReplaceableGroup(i1)
            composer.startReplaceableGroup(i2)
            return composer.rememberedValue()
        }

        /**
         * Returns the builder's whole text, not just the appended part.
         */
        fun finishWithFloat(builder: StringBuilder, f: Float, c: Char): String {
            builder.append(f)
            builder.append(c)
            return builder.toString()
        }

        fun finishWithBoolean(builder: StringBuilder, z1: Boolean, c: Char): String {
            builder.append(z1)
            builder.append(c)
            return builder.toString()
        }

        fun builderOf(s: String, i1: Int, s1: String, i2: Int, s2: String): StringBuilder {
            return StringBuilder(s).append(i1).append(s1).append(i2).append(s2)
        }

        /**
         * Returns an iterator over a single AndroidExceptionPreHandler. A failure while building
         * it is rethrown as ServiceConfigurationError, the error type that service loading uses.
         */
        fun exceptionHandlers(): Iterator<CoroutineExceptionHandler> {
            try {
                return arrayOf<CoroutineExceptionHandler>(AndroidExceptionPreHandler()).asList().iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }

        /**
         * The value must be set before build is called.
         */
        fun buildConfig(source: ConfigSource, builder: ConfigBuilder): AppConfig {
            builder.set(source.value())
            return builder.build()
        }

        /**
         * Stores the canceller in the composer's current slot, so a later rememberedValue at the
         * same position returns it.
         */
        fun rememberScopeCanceller(scope: CoroutineScope, composer: ComposerImpl): CompositionScopedCoroutineScopeCanceller {
            val canceller = CompositionScopedCoroutineScopeCanceller(scope)
            composer.updateRememberedValue(canceller)
            return canceller
        }

        /**
         * Appends vector to target as one DER SEQUENCE. It returns a new empty vector rather than
         * target, and vector itself is not cleared.
         */
        fun wrapInSequence(vector: ASN1EncodableVector, target: ASN1EncodableVector): ASN1EncodableVector {
            target.add(DERSequence(vector))
            return ASN1EncodableVector()
        }

        /**
         * Stores the source in the composer's current slot, so a later rememberedValue at the same
         * position returns it.
         */
        fun rememberInteractionSource(composer: ComposerImpl): MutableInteractionSource {
            val source = MutableInteractionSource()
            composer.updateRememberedValue(source)
            return source
        }

        fun rejectView(view: View?) {
            // Any non-null value fails the cast.
            if (view != null) {
                throw ClassCastException()
            }
        }

        fun appendAll(builder: StringBuilder, s: String, s1: String, s2: String, s3: String) {
            builder.append(s)
            builder.append(s1)
            builder.append(s2)
            builder.append(s3)
        }

        fun rejectElement(element: CoroutineContext.Element?) {
            // Any non-null value fails the cast.
            if (element != null) {
                throw ClassCastException()
            }
        }

        /**
         * Each check throws NullPointerException when its value is null. The exception names the
         * parameter with the string that follows the value.
         */
        fun checkChangeArguments(
            applier: Applier<*>,
            s: String,
            slots: SlotWriter,
            s1: String,
            rememberManager: RememberManager,
            s2: String
        ) {
            Intrinsics.checkNotNullParameter(applier, s)
            Intrinsics.checkNotNullParameter(slots, s1)
            Intrinsics.checkNotNullParameter(rememberManager, s2)
        }

        /**
         * Calls end four times, in argument order, and so closes four nested groups, innermost
         * first.
         */
        fun endGroups(composer: ComposerImpl, z1: Boolean, z2: Boolean, z3: Boolean, z4: Boolean) {
            composer.end(z1)
            composer.end(z2)
            composer.end(z3)
            composer.end(z4)
        }

        /**
         * Returns an iterator over a single AndroidDispatcherFactory. A failure while building it
         * is rethrown as ServiceConfigurationError.
         */
        fun dispatcherFactories(): Iterator<MainDispatcherFactory> {
            try {
                return arrayOf<MainDispatcherFactory>(AndroidDispatcherFactory()).asList().iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }

        /**
         * Runs block at the default mutation priority, so a later scroll of the same or higher
         * priority cancels it.
         */
        suspend fun scrollWithDefaultPriority(state: ScrollableState, block: suspend ScrollScope.() -> Unit) {
            return state.scroll(MutatePriority.Default, block)
        }
    }
}
