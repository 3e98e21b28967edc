package app.ui.views

import androidx.activity.ComponentActivity

/**
 * Exposes the owner's factory or store through a plain lambda so callers can pick one by type.
 */
class ViewModelOwnerProvider(val owner: ComponentActivity, val type: Int) : () -> Any {
    // Even types supply the default factory, odd types the view model store
    override fun invoke(): Any = when (type) {
        // Only even types up to 24 are listed; 26 and above get the store.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24 -> defaultFactory
        else -> store
    }

    private val defaultFactory
        get() = owner.defaultViewModelProviderFactory

    private val store
        get() = owner.viewModelStore
}
