/*
 * Fetches one page of the "Favorites" bucket for FragmentFavoritesViewModel and publishes the
 * outcome through its LiveData fields. A successful page sets isLastPage, wraps each item as a
 * BASE_ITEM list row and posts the bucket title when one is present. A failed result and a thrown
 * exception both clear the loading state and post one of three error kinds. postValue is used
 * throughout because load runs on the IO dispatcher.
 */
package app.favorites

import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.item.response.Item
import errors.GenericError
import errors.NoConnectionError as NoNetworkError
import errors.ApiError as RequestError
import holder.ValueHolder
import app.paging.ui.ItemType2
import app.paging.ui.ListItem
import logging.Logger3
import app.api.ApiException as RequestException
import ui.ViewUtils
import java.net.UnknownHostException

class FavoritesPageLoader(
    private val viewModel: FragmentFavoritesViewModel,
    private val page: Int
) {
    suspend fun load() {
        try {
            viewModel.itemRepository.fetchSingleBucket(BucketFillerType("Favorites"), SingleBucketPaging(page, viewModel.pageSize)).onSuccess {
                val bucket: DiscoverBucket = (it as DiscoverSingleBucketResponse).bucket
                Logger3.log("bucket:   " + bucket)
                val items = bucket.items
                if (items != null) {
                    // Ends paging when the page comes back short or the page counter has passed
                    // prefetchDistance; for example, 12 items with a page size of 20 marks the
                    // last page.
                    viewModel.isLastPage = items.size < viewModel.pageSize || viewModel.page > viewModel.prefetchDistance
                    if (viewModel.page == 0) {
                        // The for-sale flag is posted only while the view model's page counter
                        // reads 0, set to true if any item in this page is available.
                        viewModel.hasItemsForSale.postValue(items.any { item -> ViewUtils.isItemAvailable(item) })
                    }

                    viewModel.favorites.postValue(
                        ValueHolder(
                            items.map { item ->
                                ListItem(item as Item, ItemType2.BASE_ITEM)
                            }
                        )
                    )

                }
                val title = bucket.title
                if (title != null) {
                    viewModel.title.postValue(title)
                }
                // The busy flag and the loading LiveData are cleared even when the bucket has no
                // item list, so paging can go on.
                viewModel.isLoading = false


                viewModel.loading.postValue(false)
            }.onFailure { error ->
                viewModel.error.postValue(
                    ValueHolder(
                        when (error) {
                            is RequestException -> RequestError
                            is UnknownHostException -> NoNetworkError
                            else -> GenericError
                        }
                    )
                )


                viewModel.isLoading = false
                viewModel.loading.postValue(false)
            }
        } catch (e: Throwable) {
            // Exceptions thrown outside the result handling get the same cleanup and error mapping
            // as a failed result.
            viewModel.isLoading = false
            viewModel.loading.postValue(false)
            viewModel.error.postValue(
                ValueHolder(
                    when (e) {
                        is RequestException -> RequestError
                        is UnknownHostException -> NoNetworkError
                        else -> GenericError
                    }
                )
            )
        }
    }
}
