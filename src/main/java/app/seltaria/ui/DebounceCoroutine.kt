package app.seltaria.ui

import kotlinx.coroutines.delay

/** Waits a second before every value except [initialValue]. */
class DebounceCoroutine(
  private val initialValue: Long,
) : suspend (Long) -> Unit {
  /**
   * The first value of the countdown is emitted at once; each later one waits a second.
   */
  override suspend fun invoke(value: Long) {
    if (value != initialValue) delay(1000L)
  }
}
