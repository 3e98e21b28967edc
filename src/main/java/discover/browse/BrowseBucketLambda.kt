/*
 * One class serves several activity callbacks, and invoke picks the behaviour from kind. Kind 0
 * forwards bucket impressions to the view model, and kind 1 applies a loaded bucket and its
 * display type. Kinds 2 and 3 pass a nullable Boolean to handleResult, and kind 4 shows the
 * added-to-favorites bar. Any other kind casts the argument to a View and triggers back
 * navigation.
 */
package discover.browse

import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.common.LoadingController
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.braintreepayments.api.q_2
import kotlin.jvm.internal.Lambda
import tracking.BucketImpression

// kind selects which of the activity's callbacks this instance serves
class BrowseBucketLambda(val activity: BrowseBucketActivity, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    fun handleResult(b: Boolean?) {
        when (kind) {
            // For kind 2 the Boolean drives the loading overlay: true shows it, false dismisses
            // it, and null does nothing.
            2 -> when {
                b == null -> {}
                b -> {
                    // The LoadingController is created the first time it is needed and then
                    // reused.
                    if (activity.loadingOverlay == null) activity.loadingOverlay = LoadingController(activity)
                    activity.loadingOverlay?.show(activity.binding.root)
                }
                else -> activity.loadingOverlay?.dismissLoading()
            }
            else -> b?.let { success ->
                if (!success) Toast.makeText(activity, activity.getString(R.string.item_view_error_on_load_store), Toast.LENGTH_SHORT).show()
                // For the other kinds, any non-null result closes the screen unless the activity
                // is already finishing, and false first shows a load-error toast. A task-root
                // activity calls q_2.E instead of finish.
                if (!activity.isFinishing) if (activity.isTaskRoot) q_2.E(activity, false) else activity.finish()
            }
        }
    }
    override fun invoke(arg: Any?): Unit {
        when (kind) {
            0 -> { val imp = arg as BucketImpression; activity.viewModel().trackImpression(imp) }
            1 -> (arg as DiscoverBucket?)?.let { b -> activity.bucket = b; activity.displayType = b.displayType; activity.applyDisplayType() }
            2 -> handleResult(arg as Boolean?)
            3 -> handleResult(arg as Boolean?)
            4 -> { if (arg as Boolean) activity.binding.messageBar.showAddedToFavorites() }
            else -> { arg as View; activity.onBackPressedDispatcher.onBackPressed() }
        }
    }
}
