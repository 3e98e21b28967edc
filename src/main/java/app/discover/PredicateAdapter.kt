/*
 * Adapts a one-argument Boolean function to java.util.function.Predicate. Both kind values call
 * the function the same way, and negate, and and or only delegate to the interface defaults.
 */
package app.discover

import java.util.function.Predicate
import kotlin.jvm.functions.Function1

class PredicateAdapter(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, Boolean>
) : Predicate<Any?> {

    override fun test(t: Any?): Boolean {
        when (kind) {
            0 -> return function.invoke(t)
            else -> return function.invoke(t)
        }
    }

    override fun negate(): Predicate<Any?> {
        return super.negate()
    }

    override fun and(other: Predicate<in Any?>): Predicate<Any?> {
        return super.and(other)
    }

    override fun or(other: Predicate<in Any?>): Predicate<Any?> {
        return super.or(other)
    }
}
