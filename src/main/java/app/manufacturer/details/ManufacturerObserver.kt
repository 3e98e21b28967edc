/*
 * One callback object whose work is picked by kind, each kind handling one stream of values aimed
 * at a ManufacturerPager. Kind 0 forwards impressions to the view model's event repository, 1
 * turns a loaded page into adapter rows, 2 shows or hides the loading overlay, 3 routes API errors
 * to UI-thread runnables, and any other kind writes the message text. The branches share the
 * fragment's view-model paging fields, binding, adapter, rating list and errorShown flag. Kind 1
 * and the default branch need a non-null binding, or they throw.
 */
package app.manufacturer.details

import android.content.SharedPreferences
import android.view.View
import app.consent.state.AppSettings
import app.databinding.ManufacturerBinding
import app.feedback.reasons.AccountErrorResponse
import app.feedback.reasons.ApiError2
import app.feedback.reasons.EmailNotVerifiedErrorResponse
import app.feedback.reasons.LiveCookieOrTokenExpired
import app.common.LoadingController
import app.nps.NpsItem
import app.nps.ViewState
import app.paging.ui.ListItem
import app.paging.ui.ItemType2 as ListItemType
import tracking.BucketImpression
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList
import app.listeners.ConcurrentRunnable
import kotlin.jvm.internal.Lambda

class ManufacturerObserver(
    val fragment: ManufacturerPager,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every branch casts o to the type its kind expects and returns Unit; a value of the wrong
     * type throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val impression = o as BucketImpression
                val viewModel: FragmentManufacturerViewModel = fragment.viewModel
                val eventRepository = viewModel.eventRepository
                eventRepository.trackImpression(impression)
                return Unit
            }
            1 -> {
                val list = o as List<*>
                // The refresh spinner and the adapter's loading row are stopped first, before any
                // rows are added.
                val binding: ManufacturerBinding = fragment.binding!!
                val safeRefreshLayout = binding.refreshLayout
                safeRefreshLayout.isRefreshing = false
                val pagingManufacturerAdapter = fragment.pagingManufacturerAdapter
                pagingManufacturerAdapter.hideLoading()
                val objects = list
                val pageSize = fragment.viewModel.pageSize
                // Paging ends when a page comes back short or the page counter has reached
                // maxPages; with pageSize 20, a page of 12 marks the last page. isLastPage is only
                // set to true here, never back to false.
                if (objects.size < pageSize || fragment.viewModel.page >= fragment.viewModel.maxPages) {
                    fragment.viewModel.isLastPage = true
                }
                val ratingList = fragment.ratingList
                // The rating list is rebuilt from storage each time a page arrives, so earlier
                // entries are dropped first.
                ratingList.clear()
                val userSettings: SharedPreferences = AppSettings.userSettings
                // The user id is read from the general settings only when it is not cached yet.
                // Stored rateable orders are kept per user under that id followed by
                // "_mnuRatableOrders".
                if (AppSettings.currentUserId == null) {
                    val sharedPreferences = AppSettings.settings
                    AppSettings.currentUserId = sharedPreferences.getString("currentUserId", null)
                }
                val currentUserId = AppSettings.currentUserId
                val storedOrders = userSettings.getString(currentUserId + "_mnuRatableOrders", null)
                // With no stored JSON, an empty list wrapper is used, so the loop below sees no
                // orders.
                val manufacturerRateableOrderList: ManufacturerRateableOrderList? =
                    if (storedOrders != null) {
                        ManufacturerRateableOrderList.Companion.fromJson(storedOrders)
                    } else {
                        ManufacturerRateableOrderList(null)
                    }
                val orderList = manufacturerRateableOrderList?.manufacturerRatableOrderList
                val ratableOrders = orderList?.toMutableList()
                if (ratableOrders != null) {
                    for (order in ratableOrders) {
                        // Orders lacking either an item name or an order id are skipped; each kept
                        // order becomes an NPS item in the rating view state.
                        if (order.itemName != null && order.orderId != null) {
                            val npsItem = NpsItem(
                                orderId = order.orderId!!,
                                itemName = order.itemName!!,
                                feedback = null,
                            )
                            npsItem.viewState = ViewState.ViewStateRating
                            ratingList.add(npsItem)
                        }
                    }
                }
                // When ratings exist, only the first one is marked shown. The adapter then gets
                // the listener, the list and one ITEM_EXTRA_4 row, and the listener receives the
                // full stored order list, including entries skipped above.
                if (ratingList.isNotEmpty()) {
                    (ratingList.get(0) as NpsItem).itemShown = true
                    val ratingAdapter = fragment.pagingManufacturerAdapter
                    val ratingListener = ManufacturerRatingListener(fragment, ratableOrders)
                    if (ratingList.isNotEmpty()) {
                        ratingAdapter.npsRatingViewCallback = ratingListener
                        ratingAdapter.ratingList = ratingList
                        ratingAdapter.add(ListItem(null, ListItemType.ITEM_EXTRA_4))
                    }
                } else {
                    // With no ratings, an ITEM_EXTRA_1 row is added only for users with at most 3
                    // visits who have not dismissed the info.
                    if (AppSettings.getVisitCount() <= 3 && !AppSettings.isInfoDismissed()) {
                        val adapter = fragment.pagingManufacturerAdapter
                        adapter.add(ListItem(null, ListItemType.ITEM_EXTRA_1))
                    }
                }
                val currentBinding: ManufacturerBinding = fragment.binding!!
                currentBinding.rvSpinner.visibility = View.VISIBLE
                fragment.binding!!.message.visibility = View.VISIBLE
                fragment.binding!!.errorView.visibility = View.GONE
                // An empty page adds an ITEM_EXTRA_2 row only when page equals firstPage + 1; with
                // firstPage 0, that is page 1.
                if (!list.isNotEmpty()) {
                    val viewModel2 = fragment.viewModel
                    val page = viewModel2.page
                    val viewModel3 = fragment.viewModel
                    val firstPage = viewModel3.firstPage
                    if (page == firstPage + 1) {
                        val adapter = fragment.pagingManufacturerAdapter
                        adapter.add(ListItem(null, ListItemType.ITEM_EXTRA_2))
                    }
                } else {
                    val objects2 = list
                    val list3: MutableList<ListItem> = ArrayList()
                    // Each entry must be a ListItem with a non-null Item payload, or the cast or
                    // !! throws. isFirstItem splits the page into two lists that keep the incoming
                    // order.
                    for (item in objects2) {
                        val payload = (item as ListItem).payload!!
                        if (ManufacturerPager.isFirstItem(fragment, payload as Item)) {
                            list3.add(item as ListItem)
                        }
                    }
                    val presentNotReserved = list3
                    val objects3 = list
                    val list4: MutableList<ListItem> = ArrayList()
                    for (item2 in objects3) {
                        val payload2 = (item2 as ListItem).payload!!
                        if (!ManufacturerPager.isFirstItem(fragment, payload2 as Item)) {
                            list4.add(item2 as ListItem)
                        }
                    }
                    val unavailableItems = list4
                    val pagingManufacturerAdapter2 = fragment.pagingManufacturerAdapter
                    // itemsShownCount counts only the first group.
                    pagingManufacturerAdapter2.itemsShownCount = presentNotReserved.size
                    // ITEM_EXTRA_2 is appended when the first group is empty or holds at most 2
                    // entries. Two entries are added and then followed by the row, while 3 entries
                    // get no row.
                    if (!presentNotReserved.isNotEmpty()) {
                        val adapter2 = fragment.pagingManufacturerAdapter
                        adapter2.add(ListItem(null, ListItemType.ITEM_EXTRA_2))
                    } else {
                        val adapter3 = fragment.pagingManufacturerAdapter
                        adapter3.addAll(presentNotReserved)
                        val sizeCompare = presentNotReserved.size
                        if (sizeCompare <= 2) {
                            val adapter4 = fragment.pagingManufacturerAdapter
                            adapter4.add(ListItem(null, ListItemType.ITEM_EXTRA_2))
                        }
                    }
                    // The second group follows an ITEM_EXTRA_3 header row; the order of the add
                    // calls sets the row order in the adapter.
                    if (unavailableItems.isNotEmpty()) {
                        val pagingManufacturerAdapter3 = fragment.pagingManufacturerAdapter
                        pagingManufacturerAdapter3.add(ListItem(null, ListItemType.ITEM_EXTRA_3))
                        val adapter5 = fragment.pagingManufacturerAdapter
                        adapter5.addAll(unavailableItems)
                    }
                }
                return Unit
            }
            2 -> {
                val booleanValue = o as Boolean
                // The overlay shows only for true while the fragment is visible; a true value that
                // arrives while the fragment is not visible dismisses it instead.
                if (booleanValue && fragment.isVisible) {
                    val lazyHolder = fragment.loadingController
                    (lazyHolder.value as LoadingController).show(fragment.view)
                } else {
                    val lazyHolder2 = fragment.loadingController
                    (lazyHolder2.value as LoadingController).dismissLoading()
                }
                return Unit
            }
            3 -> {
                // Each of the three typed errors sets errorShown and posts an ErrorRunnable with
                // its own code. Any other error posts a ConcurrentRunnable and leaves errorShown
                // as it was. runOnUiThread runs the runnable at once when already on the main
                // thread and posts it otherwise.
                val apiError = o as ApiError2?
                if (apiError == null) {
                    fragment.errorShown
                } else if (apiError is EmailNotVerifiedErrorResponse) {
                    fragment.errorShown = true
                    fragment.requireActivity().runOnUiThread(ErrorRunnable(fragment, 1))
                } else if (apiError is AccountErrorResponse) {
                    fragment.errorShown = true
                    fragment.requireActivity().runOnUiThread(ErrorRunnable(fragment, 2))
                } else if (apiError is LiveCookieOrTokenExpired) {
                    fragment.errorShown = true
                    fragment.requireActivity().runOnUiThread(ErrorRunnable(fragment, 3))
                } else {
                    fragment.requireActivity().runOnUiThread(ConcurrentRunnable(fragment, 20, apiError))
                }
                return Unit
            }
            else -> {
                // A null message clears the text, because TextView shows null as empty.
                val message = o as String?
                val currentBinding = fragment.binding!!
                currentBinding.message.text = message
                return Unit
            }
        }
    }
}
