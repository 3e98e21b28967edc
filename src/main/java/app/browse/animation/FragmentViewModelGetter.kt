/*
 * Returns, as a no-argument function, the host activity's view model store, the activity's default
 * view model factory, or the fragment itself. An integer mode fixed at construction picks which
 * one. The getters read the value from the fragment again on each call.
 */
package app.browse.animation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentViewModelGetter<T>(
    private val fragment: Fragment,
    private val mode: Int
) : Lambda<T>(0), () -> T {
    /**
     * The mode picks the result. For example, mode 9 gives the store and mode 10 the factory,
     * while 8, 17, 18, 21, 26 and any unlisted mode such as 30 give the fragment. The cast to T is
     * unchecked, so a mismatched T fails with ClassCastException only where the caller uses the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (mode) {
        0 -> viewModelStore as T
        1 -> viewModelFactory as T
        2 -> viewModelStore as T
        3 -> viewModelFactory as T
        4 -> viewModelStore as T
        5 -> viewModelFactory as T
        6 -> viewModelStore as T
        7 -> viewModelFactory as T
        8, 17, 18, 21, 26 -> fragment as T
        9 -> viewModelStore as T
        10 -> viewModelFactory as T
        11 -> viewModelStore as T
        12 -> viewModelFactory as T
        13 -> viewModelStore as T
        14 -> viewModelFactory as T
        15 -> viewModelStore as T
        16 -> viewModelFactory as T
        19 -> viewModelStore as T
        20 -> viewModelFactory as T
        22 -> viewModelStore as T
        23 -> viewModelFactory as T
        24 -> viewModelStore as T
        25 -> viewModelFactory as T
        27 -> viewModelStore as T
        28 -> viewModelFactory as T
        else -> fragment as T
    }

    /**
     * Each branch reads the activity's store, so view models reached through it are scoped to the
     * activity. requireActivity throws IllegalStateException while the fragment is detached.
     */
    val viewModelStore: ViewModelStore
        get() = when (mode) {
            0, 2, 4, 6, 9, 11, 13, 15, 19, 22, 24 ->
                fragment.requireActivity().viewModelStore
            else ->
                fragment.requireActivity().viewModelStore
        }

    /**
     * Each branch returns the activity's default factory, which pairs with the activity-scoped
     * store above.
     */
    val viewModelFactory: ViewModelProvider.Factory
        get() = when (mode) {
            1, 3, 5, 7, 10, 12, 14, 16, 20, 23, 25 ->
                fragment.requireActivity().defaultViewModelProviderFactory
            else ->
                fragment.requireActivity().defaultViewModelProviderFactory
        }
}
