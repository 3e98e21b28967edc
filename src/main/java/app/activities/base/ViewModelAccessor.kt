package app.activities.base

import androidx.activity.ComponentActivity

class ViewModelAccessor(
    private val activity: ComponentActivity,
    private val type: Int
) : () -> Any {
    /**
     * Type 4 gives the factory; types 3 and 30 give the store.
     */
    override fun invoke(): Any {
        // Even types up to 28 supply the factory, all others the store
        return if (type in 0..28 && type % 2 == 0) {
            activity.defaultViewModelProviderFactory
        } else {
            activity.viewModelStore
        }
    }
}
