/*
 * Fetches the first page of a single bucket for the view model's filler type and publishes the
 * bucket and a loaded flag through LiveData. On success the loading flag is cleared later on the
 * main thread. On a failed result or a thrown error it is cleared at once with postValue.
 */
package discover.browse

import android.os.Handler
import android.os.Looper
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class LoadBucketCoroutine(val viewModel: BrowseBucketViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        try {
            // Without a filler type nothing is fetched and the loading flag is left unchanged.
            val ft = vm.fillerType ?: return
            // Only the first page is requested, sized by pageSize.
            val res = vm.repository.fetchSingleBucket(BucketFillerType(ft), SingleBucketPaging(0, vm.pageSize))
            res.onSuccess { response ->
                val body = (response as DiscoverSingleBucketResponse).bucket
                // A response with a null bucket posts nothing here, but loaded still becomes true.
                if (body != null) vm.bucketLiveData.postValue(body)
                vm.loaded.postValue(true)
                // The loading overlay goes on the main thread 500 ms after success, giving the list
                // time to render first.
                Handler(Looper.getMainLooper()).postDelayed({ vm.loading.value = false }, 500L)
            }
            res.onFailure { e ->
                vm.loading.postValue(false)
                if (e is CancellationException) throw e
            }
        } catch (e: Throwable) { vm.loading.postValue(false) }
    }
}
