package app.userreferral.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Turns a one-argument function into a LiveData Observer that also exposes the function through
 * FunctionAdapter. Equality and hashing go by the wrapped function, so two wrappers around the
 * same function count as equal. The action value picks a branch, but every branch does the same
 * thing, so any action value behaves the same.
 */
class FunctionObserver(val action: Int, val function: Function1<Any?, *>):
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = when(action) {
        0 -> {
            // Matches any observer that also exposes a function delegate equal to this one,
            // including observers of other classes.
            other is Observer<*> && other is FunctionAdapter &&
                    function == (other as FunctionAdapter).getFunctionDelegate()
        }

        1 -> {
            other is Observer<*> && other is FunctionAdapter &&
                    function == (other as FunctionAdapter).getFunctionDelegate()
        }

        else -> {
            other is Observer<*> && other is FunctionAdapter &&
                    function == (other as FunctionAdapter).getFunctionDelegate()
        }
    }

    override fun hashCode(): Int = when(action) {
        0 -> function.hashCode()
        1 -> function.hashCode()
        else -> function.hashCode()
    }

    /**
     * Passes the emitted value, which may be null, straight to the wrapped function.
     */
    override fun onChanged(t: Any?) {
        when(action) {
            0 -> { function.invoke(t) }
            1 -> { function.invoke(t) }
            else -> { function.invoke(t) }
        }
    }
}
