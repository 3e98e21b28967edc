package app.seltaria.ui

import k0.r1_2
import kotlinx.coroutines.CoroutineScope

/**
 * Calls the store's c() when launched.
 */
class ReloadCoroutine(
  private val store: r1_2,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    store.c()
  }
}
