package app.repository

import dispatch.DataDispatch
import flow.FlowReader

class DataLoader(private val repository: EventRepository) {
    /**
     * Collects eventDataStore data through DataDispatch with a fixed argument of 5.
     */
    suspend fun load() = FlowReader.collect(DataDispatch(repository.eventDataStore.data, 5))
}
