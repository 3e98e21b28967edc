package androidx.core.app

import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The app's task listeners that the release build merged into one class (nothing of
 * androidx.core's): [kind] 9 and 10 take the in-app review request of the two order screens.
 */
class f_2(val kind: Int, val target: Any?) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request leaves the review out.
        if (!task.isSuccessful) return
        when (kind) {
            // The delivered order's screen asks for the review as soon as it can.
            9 -> {
                val activity = target as ManufacturerOrderActivity
                ReviewManagerFactory.create(activity).launchReviewFlow(activity, task.result)
            }
            // The order screen keeps the info until a five-star rating comes back from the
            // rating screen.
            10 -> (target as OrderActivity).reviewInfo = task.result
        }
    }
}
