/*
 * Feeds each value of the activity's stateFlow to a ContactUsFetchCoroutine bound to the given
 * RecyclerView. collectLatest cancels the work for an older state once a newer one arrives.
 */
package app.contactus

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadContactUs(activity: ContactUsActivity, recyclerView: RecyclerView) {
    activity.stateFlow.collectLatest(ContactUsFetchCoroutine(recyclerView, null))
}
