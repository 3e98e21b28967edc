package errors

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * A task's failure listener; [kind] is the merged listener's index (10: the invite screen's coupon
 * share link, which could not be made: nothing is shared, and the failure goes to the log).
 */
class FailureCallback(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.e(e, "Task $kind failed")
    }
}
