/*
 * Supplies the host activity's default view model creation extras; requireActivity throws if the
 * fragment is not attached.
 */
package app.address

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    override operator fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
