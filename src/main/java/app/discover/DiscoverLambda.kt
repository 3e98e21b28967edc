/*
 * DiscoverLambda is a single callable class, and its caseIndex decides which discover-screen
 * reaction runs when it is invoked with one untyped argument. invoke casts that argument to the
 * type its case expects and either acts inline or forwards to onViewClicked, onItemClicked or
 * onStateChanged. Those three methods branch on the same caseIndex. Every case works on the shared
 * DiscoverFragment: its binding views, discoverViewModel, discoverAdapter, locationBinding and
 * search flag. Cases that touch views dereference binding with !!, so the fragment's binding must
 * be set whenever they run. Cases 8 and 13 work as a pair: case 13 stores an adapter that case 8
 * later fills.
 */
package app.discover

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.discover2.StoreAdapter as SubItemAdapter
import app.feedback.reasons.ApiError2
import app.feedback.reasons.ReasonGroupI
import app.feedback.reasons.ReasonGroupK
import callbacks.ViewCallback
import app.common.MessageBarHideTask
import com.app.tgtg.R
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.DynamicPriceBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabdiscover.model.buckets.SeltaRiaBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreReferralBucket
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.customview.SearchAndFilterView
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.ItemType
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.userreferral.model.ListingItem
import logging.Logger3
import editdata.EditDataType as ContactUsEditType
import tracking.BucketImpression
import tracking.EventParam
import tracking.TrackingAction

/**
 * Implementing (Any?) -> Unit lets an instance be passed wherever a one-argument Kotlin function
 * is expected. The unchecked casts inside invoke throw ClassCastException if the argument does not
 * match what the case expects.
 */
class DiscoverLambda(val fragment: DiscoverFragment, val caseIndex: Int) : (Any?) -> Unit {

    /**
     * Reached from invoke for index 1 and for any index outside 0..14. Index 1 leaves search mode:
     * it puts the discover adapter back on the list, clears the flag and the text, hides search
     * results and lets the app bar scroll again. Every other index opens email editing instead.
     */
    fun onViewClicked(view: View) {
        when (caseIndex) {
            1 -> {
                val binding = fragment.binding!!
                val recyclerView = binding.contentLayout as RecyclerView
                // The discover adapter is swapped back before the search state is cleared, so the
                // list stops showing search rows as soon as search ends.
                recyclerView.adapter = fragment.discoverAdapter
                fragment.searchActive = false
                val viewBinding = fragment.binding!!
                val searchAndFilterView = viewBinding.footerView as SearchAndFilterView
                searchAndFilterView.updateSearchState(false, false)
                fragment.filtersViewModel.clearSearchText()
                fragment.showSearchResults(false)
                fragment.setAppBarScrollable(true)
            }
            else -> {
                val discoverViewModel = fragment.discoverViewModel
                discoverViewModel.onVerifyEmailClicked()
                val activity = fragment.requireActivity()
                val intent = Intent(activity, EditDataActivity::class.java)
                // The edit type travels under the "DATA" key, so the receiving activity must read
                // that same key.
                intent.putExtra("DATA", ContactUsEditType.EMAIL)
                activity.startActivity(intent)
                // overridePendingTransition only affects the transition that was just started, so
                // it has to follow startActivity.
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
        }
    }

    /**
     * Index 12 only records the click for tracking. Index 14 opens the detail screen, but only for
     * SeltaRiaItem; any other ListingItem is ignored.
     */
    fun onItemClicked(listingItem: ListingItem) {
        when (caseIndex) {
            12 -> {
                val discoverViewModel = fragment.discoverViewModel
                val favoritesListener = fragment.callback
                discoverViewModel.trackItemClick(listingItem, favoritesListener)
            }
            else -> {
                if (listingItem is SeltaRiaItem) {
                    // Unwraps the fragment context to its hosting activity
                    val context = FragmentComponentManager.findActivity(fragment.context)
                    val activity = context as Activity
                    val intent = Intent(activity, SeltaRiaItemActivity::class.java)
                    intent.putExtra("SeltaRiaItem", listingItem)
                    // The activity, not the fragment, starts the screen, so the result with
                    // request code 132 arrives in the hosting activity's onActivityResult.
                    activity.startActivityForResult(intent, 132)
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }
        }
    }

    /**
     * Reached from invoke for indexes 2, 5, 6, 9 and 10; index 10 falls into the else branch. A
     * null state does nothing in every branch.
     */
    fun onStateChanged(state: Boolean?) {
        when (caseIndex) {
            2 -> {
                if (state != null) {
                    if (state) {
                        val binding = fragment.binding!!
                        (binding.badgeView as TGTGLoadingView).setVisibility(0)
                    } else {
                        val binding = fragment.binding!!
                        (binding.badgeView as TGTGLoadingView).setVisibility(8)
                        val viewBinding = fragment.binding!!
                        val layoutManager = (viewBinding.contentLayout as RecyclerView).layoutManager
                        // Once loading ends, the saved scroll position in fragment.recyclerState
                        // is reapplied. If the list has no layout manager, nothing is restored.
                        layoutManager?.onRestoreInstanceState(fragment.recyclerState)
                    }
                }
            }
            5 -> {
                if (state == true) {
                    fragment.onEmailVerified()
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(fragment.context, R.string.verify_email_title, 1).show()
                }
            }
            6 -> {
                // false clears the error state: setup runs again and the generic error view is
                // hidden.
                if (state == false) {
                    fragment.setupLocationAndSearch()
                    val binding = fragment.binding!!
                    (binding.valueView as GenericErrorView).setVisibility(8)
                }
            }
            9 -> {
                if (state == true) {
                    val messageBarView = fragment.requireActivity().findViewById<MessageBarView>(R.id.discoverMessageBar)
                    // If the activity has no discoverMessageBar, findViewById returns null and the
                    // let block is skipped.
                    messageBarView?.let { MessageBarHideTask(it, 1).run() }
                }
            }
            else -> {
                if (state == true) {
                    val activity = fragment.requireActivity()
                    val intent = Intent(activity, InviteFriendsActivity::class.java)
                    // The "openedFrom" extra labels where the invite screen was opened from.
                    intent.putExtra("openedFrom", "Discover")
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 writes the search text onto the object that filtersRepository.current
                // returns, then expands the app bar with animation.
                val searchText = p1 as String
                val discoverViewModel1 = fragment.discoverViewModel
                val discoverFilterRepository1 = discoverViewModel1.filtersRepository
                val filters = discoverFilterRepository1.current
                filters.searchText = searchText
                val binding = fragment.binding!!
                (binding.primaryView as AppBarLayout).setExpanded(true, true)
                val viewBinding = fragment.binding!!
                val appBar = viewBinding.primaryView as AppBarLayout
                // The offset listener wraps MainScreenAction(fragment, 1) in a ViewCallback that
                // carries index 14 and the app bar, then wraps that in ContactUsTopicAction. Each
                // case-0 invocation builds a new chain.
                val mainScreenAction = MainScreenAction(fragment, 1)
                val viewCallback = ViewCallback(mainScreenAction, 14, appBar)
                val offsetListener = ContactUsTopicAction(viewCallback)
                // The same listener is never added twice.
                appBar.addOnOffsetChangedListener(offsetListener)
            }
            1 -> {
                onViewClicked(p1 as View)
            }
            2 -> {
                onStateChanged(p1 as Boolean?)
            }
            3 -> {
                // A null error means nothing to report, and the case returns without changes.
                val error = p1 as ApiError2?
                if (error != null) {
                    fragment.setupLocationAndSearch()
                    val binding = fragment.binding!!
                    (binding.badgeView as TGTGLoadingView).setVisibility(8)
                    val errorBinding = fragment.binding!!
                    val genericErrorView = errorBinding.valueView as GenericErrorView
                    genericErrorView.showError(error)
                    // For these two error groups the filter footer is also hidden and the app bar
                    // is locked. Case 7 shows the footer and unlocks the app bar again on the next
                    // non-empty bucket list.
                    if (error is ReasonGroupK || error is ReasonGroupI) {
                        val viewBinding = fragment.binding!!
                        val searchAndFilterView = viewBinding.footerView as SearchAndFilterView
                        searchAndFilterView.setVisibility(8)
                        fragment.setAppBarScrollable(false)
                    }
                }
            }
            4 -> {
                fragment.reloadDiscover()
            }
            5 -> {
                onStateChanged(p1 as Boolean?)
            }
            6 -> {
                onStateChanged(p1 as Boolean?)
            }
            7 -> {
                // The list is cast as mutable because removeIf edits it in place. An empty list
                // returns early, so the adapter keeps its old rows and no screen event is tracked.
                val listingItems = p1 as MutableList<DiscoverBucket2>
                if (listingItems.isEmpty())
                    return
                val discoverViewModel1 = fragment.discoverViewModel
                val userRepository1 = discoverViewModel1.userRepository
                val settings1 = userRepository1.getUserSettings()
                val showManufacturerItems = settings1.showManufacturerItems
                if (!showManufacturerItems) {
                    // When the user setting hides manufacturer items, MANUFACTURER-type BasicItem
                    // rows are dropped from the received list before it is copied into the
                    // adapter.
                    listingItems.removeIf { it is BasicItem && it.itemType == ItemType.MANUFACTURER }
                }
                val discoverViewModel2 = fragment.discoverViewModel
                Logger3.log("trackScreen - Screen_Discover")
                // These params make up the SCREEN_DISCOVER tracking event. The user settings are
                // read again for each value.
                val params = HashMap<EventParam, Any?>()
                val userRepository2 = discoverViewModel2.userRepository
                params[EventParam.VERIFY_SHOWN_BANNER] = userRepository2.getUserSettings().isUserEmailVerified
                val settings2 = userRepository2.getUserSettings()
                params[EventParam.DELIVERY_HAS_STOCK] = settings2.isManufacturerSupplyAvailable
                // With no bucketFilter, the state, bucket, referral and dynamic-price params are
                // left out of the event.
                val bucketsState = discoverViewModel2.bucketFilter
                if (bucketsState != null) {
                    val state = bucketsState.itemAvailabilityStatus
                    if (state != null) {
                        params[EventParam.STATE] = state
                    }
                    // BUCKETS_SHOWN is grouped by bucket type, not screen order. For example,
                    // buckets [Store A, Discover B, SeltaRia C, Discover D] give [B.fillerType,
                    // D.fillerType, A.storeBucket.fillerType, "SaveNowBucket"]. A null fillerType
                    // is added as null.
                    val discoverBucketFillerTypes = ArrayList<Any?>()
                    val buckets = bucketsState.items
                    val discoverBuckets = ArrayList<DiscoverBucket>()
                    for (bucket in buckets) {
                        if (bucket is DiscoverBucket) {
                            discoverBuckets.add(bucket)
                        }
                    }
                    for (discoverBucket in discoverBuckets) {
                        discoverBucketFillerTypes.add(discoverBucket.fillerType)
                    }
                    val storeBuckets = ArrayList<StoreBucket>()
                    for (bucket in buckets) {
                        if (bucket is StoreBucket) {
                            storeBuckets.add(bucket)
                        }
                    }
                    for (storeBucket in storeBuckets) {
                        discoverBucketFillerTypes.add(storeBucket.storeBucket.fillerType)
                    }
                    val seltaRiaBuckets = ArrayList<SeltaRiaBucket>()
                    for (bucket in buckets) {
                        if (bucket is SeltaRiaBucket) {
                            seltaRiaBuckets.add(bucket)
                        }
                    }
                    for (seltaRiaBucket in seltaRiaBuckets) {
                        discoverBucketFillerTypes.add("SaveNowBucket")
                    }
                    params[EventParam.BUCKETS_SHOWN] = discoverBucketFillerTypes
                    // any is true if at least one bucket matches and false for an empty list.
                    params[EventParam.C2B_REFERRAL_CARD_SHOWN] = buckets.any { it is StoreReferralBucket }
                    params[EventParam.DYNAMIC_CARD] = buckets.any { it is DynamicPriceBucket }
                    val itemRepository1 = discoverViewModel2.itemRepository
                    params[EventParam.DYNAMIC_ITEM] = itemRepository1.dynamicItemEnabled
                }
                // hasLoadedBuckets is a one-shot flag: only the first tracking after it is set
                // gets SOURCE "Widget", because resetting it keeps later screen events from
                // carrying that source.
                if (discoverViewModel2.hasLoadedBuckets) {
                    params[EventParam.SOURCE] = "Widget"
                    discoverViewModel2.hasLoadedBuckets = false
                }
                val trackingAction = TrackingAction.SCREEN_DISCOVER
                val eventTrackingManager1 = discoverViewModel2.eventTrackingManager
                eventTrackingManager1.track(trackingAction, params)
                val discoverAdapter1 = fragment.discoverAdapter
                val adapterItems = discoverAdapter1.rows
                // The adapter's own rows list is replaced in full, so the whole list is redrawn
                // after notifyDataSetChanged.
                adapterItems.clear()
                adapterItems.addAll(listingItems)
                discoverAdapter1.notifyDataSetChanged()
                val binding2 = fragment.binding!!
                val searchAndFilterView1 = binding2.footerView as SearchAndFilterView
                val visibility = searchAndFilterView1.visibility
                // A footer that is not VISIBLE was hidden by the error path in case 3, so it is
                // shown again and the app bar scrolls again.
                if (visibility != 0) {
                    val binding3 = fragment.binding!!
                    val searchAndFilterView2 = binding3.footerView as SearchAndFilterView
                    searchAndFilterView2.setVisibility(0)
                    fragment.setAppBarScrollable(true)
                }
            }
            8 -> {
                // Case 8 ignores a null bucket. It also does nothing until case 13 has stored an
                // adapter in fragment.locationBinding. orEmpty passes a null displayType or
                // fillerType as an empty string rather than null.
                val discoverBucket = p1 as DiscoverBucket?
                if (discoverBucket != null) {
                    val subItemAdapter = fragment.locationBinding
                    if (subItemAdapter != null) {
                        val items = discoverBucket.items
                        subItemAdapter.update(discoverBucket.displayType.orEmpty(), discoverBucket.fillerType.orEmpty(), items)
                    }
                }
            }
            9 -> {
                onStateChanged(p1 as Boolean?)
            }
            10 -> {
                onStateChanged(p1 as Boolean?)
            }
            11 -> {
                // The impression is passed straight to the event repository without changes.
                val impression = p1 as BucketImpression
                val discoverViewModel1 = fragment.discoverViewModel
                val eventRepository = discoverViewModel1.eventRepository
                eventRepository.trackImpression(impression)
            }
            12 -> {
                onItemClicked(p1 as ListingItem)
            }
            13 -> {
                val subItemAdapter = p1 as SubItemAdapter
                // This adapter is the one case 8 later updates with bucket contents.
                fragment.locationBinding = subItemAdapter
            }
            14 -> {
                onItemClicked(p1 as ListingItem)
            }
            else -> {
                onViewClicked(p1 as View)
            }
        }
    }
}
