package app.repository

import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ImpressionTracker's timer task (kind 0, the only one): each run posts the stored impressions
 * and removes them once the post went through. A failed post leaves them stored
 * (ImpressionEventsSender writes them back), so a later run sends them again.
 */
class PostImpressionsTask(private val kind: Int, private val tracker: ImpressionTracker) : TimerTask() {
    override fun run() {
        tracker.externalScope.launch(Dispatchers.IO) {
            val impressions = tracker.impressionDao.getAll()
            if (ImpressionEventsSender(tracker, impressions).run()) {
                tracker.impressionDao.delete(impressions)
            }
        }
    }
}
