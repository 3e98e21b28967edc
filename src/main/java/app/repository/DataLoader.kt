package app.repository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataLoader(private val repository: ImpressionTracker) {
    /**
     * The start of the stored session, read once from eventDataStore; null when none is stored.
     */
    suspend operator fun invoke(): Long? = repository.eventDataStore.data.map { it[ImpressionTracker.sessionKey] }.first()
}
