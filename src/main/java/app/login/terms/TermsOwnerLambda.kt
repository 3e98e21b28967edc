package app.login.terms

import androidx.activity.ComponentActivity

/**
 * Supplies either the activity's ViewModelStore or its default factory, chosen by kind.
 */
class TermsOwnerLambda(
    val activity: ComponentActivity,
    val kind: Int,
) : Function0<Any> {



    // Even kinds from 0 to 28 yield the factory, every other kind the store.
    override fun invoke(): Any {
        return if (kind % 2 != 0 || kind > 28 || kind < 0) activity.viewModelStore else activity.defaultViewModelProviderFactory
    }
}
