package app.repository

import tracking.BucketImpression

class TimestampSync(
    private val impression: BucketImpression,
    private val repository: ImpressionTracker
) {
    suspend fun run() {
        repository.run {
            // The session must be set before the impression is stored, which stores it as it
            // stands then.
            impression.sessionId = recordSession().toString()
            impressionDao.insert(impression)
        }
    }
}
