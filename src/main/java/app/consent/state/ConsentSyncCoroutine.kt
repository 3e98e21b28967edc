package app.consent.state

import com.google.android.gms.internal.measurement.u0

/**
 * Uses the repository only to reach its dispatcher for the sync block.
 */
class ConsentSyncCoroutine(private val owner: ConsentRepository) {

    suspend fun run() {
        // Runs the sync block on the repository's dispatcher
        u0(owner.dispatcher, ConsentSyncBlock())
    }

}
