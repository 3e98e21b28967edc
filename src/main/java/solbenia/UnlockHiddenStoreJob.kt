package solbenia

import app.solbenia.unlockHiddenStore
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Unlocks the hidden store of the entered [code] (launched in the view model's scope). */
class UnlockHiddenStoreJob(
    private val viewModel: HiddenStoresViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = unlockHiddenStore(viewModel, code)
}
