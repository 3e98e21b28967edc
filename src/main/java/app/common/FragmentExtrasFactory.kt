/*
 * Supplies view-model creation extras for a fragment as a function value, taking them from the
 * hosting activity; invoke just delegates to extras, so calling it before the fragment is attached
 * throws from requireActivity.
 */
package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasFactory(
    val fragment: Fragment,
    val variant: Int
) : () -> CreationExtras {

    fun extras(): CreationExtras {
        // both variants read the hosting activity's extras
        return when (variant) {
            0 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }

    override fun invoke(): CreationExtras {
        return extras()
    }
}
