/*
 * Routes many unrelated UI callbacks through one function object. invoke switches on caseId: it
 * handles list, text and layout callbacks itself and forwards View clicks to handleClick, which
 * switches on the same caseId. What receiver and payload mean changes with each case, and each
 * branch casts them to the types it expects, so pairing a caseId with the wrong receiver or
 * payload throws a ClassCastException at call time. Click branches open screens, show dialogs,
 * toggle view visibility or write preferences. Every call to invoke returns Unit, and a caseId
 * with no branch there does nothing.
 */
package app.lambdas

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.view.View
import android.webkit.URLUtil
import android.widget.PopupWindow
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.app.tgtg.R
import app.activities.base.BaseActivity
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.terms.TermsConsentView
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.rating.RatingActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.manufacturer.ItemDetailsFaqItem
import com.app.tgtg.model.remote.voucher.Voucher
import com.google.android.material.textfield.TextInputEditText
import com.mikepenz.fastadapter.GenericItem
import java.util.Arrays
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ratingsource.RatingSource as ContactUsAction
import app.common.AlertDialogBuilder
import app.databinding.LoyaltyStampBinding as DiscoverBannerBinding
import app.layouts.MultipleStoreBinding as ViewReferences
import app.discover.DiscoverFragment
import app.discover.EmptyStateAction
import app.discover.SearchBottomFragment as SearchResultsFragment
import discover.browse.ExtrasItem
import discover.browse.NoStoresItem
import app.favorites.ItemBindingState as FavoriteItemBinder
import databinding.ItemCardBinding as FavoriteItemViewHolder
import app.helpdesk.HelpCenterState
import app.helpdesk.items
import b0.*
import app.itemview.AnimationEndAction
import app.itemview.ItemViewClickListener
import app.ui.donation.GlobalLayoutCallback
import app.main.actions.MainNavigator as VoucherClickHandler
import app.map.items.MultipleStoreItemView
import app.map.items.SingleStoreItemView
import app.order.state.OrderOverviewModule
import app.order.state.OrderRatingModuleView
import app.search.empty.DefaultEmptyState
import app.search.empty.PrimaryEmptyState
import app.search.empty.SecondaryEmptyState
import app.search.results.SearchResultSize
import app.settings.SettingsManager
import app.banner.VoucherBanner as VoucherGroup
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.data.ivDynamicPricingAnimated
import com.app.tgtg.activities.orderview.contactInfo
import com.app.tgtg.activities.orderview.input

/**
 * Function object shared by several click and callback handlers; [caseId] selects the behaviour,
 * [receiver] and [payload] are the values it works on.
 */
class ViewActionLambda(
    val receiver: Any?,
    val caseId: Int,
    val payload: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Handles the View-click cases. The View argument itself is never read; every branch works
     * only from receiver and payload. Any caseId without a branch here, including 27 forwarded
     * from invoke, falls to the rating branch at the end.
     */
    fun handleClick(view: View) {
        when (caseId) {
            8 -> {
                val activity = receiver as HelpCenterActivity
                val navController = (payload as NavHostFragment).navController
                // navigateUp returns false when the nav controller has nothing to pop, so only
                // then is the activity finished, using the left-to-right slide that marks a
                // backward move.
                if (!navController.navigateUp()) {
                    activity.finish()
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_left_to_right,
                        R.anim.slide_out_from_left_to_right,
                    )
                }
            }

            // The allergens tap is reported first, then the popup is built from the item's
            // allergensInfo.
            12 -> {
                (receiver as ItemViewActivity).onAllergensClicked("Item_View")
                val moduleView = payload as DescriptionModuleView
                // findActivity resolves an Activity from the view's context; if it yields null,
                // the dialog below is skipped while the tap is still reported.
                val activity = FragmentComponentManager.findActivity(moduleView.context) as Activity?
                val url = moduleView.item?.information?.allergensInfo?.url
                val description = moduleView.item?.information?.allergensInfo?.description
                val title = moduleView.item?.information?.allergensInfo?.title
                    ?: moduleView.context.getString(R.string.allergens_popup_title)
                // Message choice, in order: a non-empty description wins; otherwise, with no url,
                // a plain text chosen by item type; otherwise a format with the url as a link.
                // Example: an empty description, a url present and a charity item give the
                // charity_with_url format filled with the anchor tags.
                val message: String? = if (!description.isNullOrEmpty()) {
                    moduleView.item?.information?.allergensInfo?.description
                } else if (url.isNullOrEmpty()) {
                    moduleView.resources.getString(
                        if (moduleView.item?.itemType == ItemType.CHARITY) {
                            R.string.allergens_popup_text_charity
                        } else {
                            R.string.allergens_popup_text_v2
                        },
                    )
                } else {
                    val format = moduleView.resources.getString(
                        if (moduleView.item?.itemType == ItemType.CHARITY) {
                            R.string.allergens_popup_text_charity_with_url
                        } else {
                            R.string.allergens_popup_text_with_url
                        },
                    )
                    // The format wraps the link text between an opening and a closing anchor tag.
                    String.format(format, "<a href='" + url + "'>", "</a>")
                }
                if (activity != null) {
                    val alertDialogBuilder = AlertDialogBuilder(activity)
                    alertDialogBuilder.title = title
                    alertDialogBuilder.animationFile = "star.json"
                    // Links in the message are made clickable only when a url exists, which
                    // matches the branch that inserted anchor tags.
                    alertDialogBuilder.linkEnabled = !url.isNullOrEmpty()
                    alertDialogBuilder.description = message
                    alertDialogBuilder.setPositiveText(R.string.allergens_popup_positive_button)
                    alertDialogBuilder.show()
                }
            }

            // payload must be a String url; an ACTION_VIEW intent leaves it to the system to pick
            // which app handles it.
            13 -> {
                (receiver as DescriptionModuleView).context
                    .startActivity(Intent("android.intent.action.VIEW", Uri.parse(payload as String)))
            }

            // The popup is dismissed first, then back is routed through the dispatcher so that
            // registered back callbacks receive it.
            15 -> {
                (receiver as PopupWindow).dismiss()
                (payload as EmailCodeAccessActivity).onBackPressedDispatcher.onBackPressed()
            }

            17 -> {
                val activity = receiver as MainActivity
                activity.updateBottomMenu(false)
                val navigator = activity.navigator
                val order = payload as Order
                // orderId and orderType are forced non-null, so an order missing either one throws
                // here instead of opening.
                navigator.openOrder(order.orderId!!, order.orderType!!)
            }

            18 -> {
                val binder = receiver as FavoriteItemBinder
                val item = binder.item
                val icon = (payload as FavoriteItemViewHolder).favIcon
                // The icon is flipped to the negated favourite state before onFavoriteClicked
                // runs, so the heart changes at once; an item not yet favourited shows as
                // favourited immediately.
                val newFavorite = !item.favorite
                icon.updateIcon(newFavorite, true, false)
                binder.onFavoriteClicked()
            }

            19 -> {
                val adapter = receiver as MultipleStoreItemView
                val holder = payload as ViewReferences
                // The show-more row is replaced by the full item list and its header; nothing in
                // this class hides them again.
                holder.showMoreContainer.visibility = View.GONE
                holder.itemsList.visibility = View.VISIBLE
                holder.itemsHeader.visibility = View.VISIBLE
            }

            20 -> {
                val items = receiver as List<*>
                if (items.size > 1) {
                    (payload as SingleStoreItemView).subItemActionListener?.onItemsClicked(items as List<Item>)
                } else {
                    (payload as SingleStoreItemView).subItemActionListener?.onItemsClicked(items as List<Item>)
                }
            }

            21 -> {
                val binder = receiver as DiscoverBannerBinding
                // The banner is hidden before reloading, and refreshRequested is set on the view
                // model after loadItems(0) is called.
                binder.root.visibility = View.GONE
                val fragment = payload as DiscoverFragment
                fragment.loadItems(0)
                fragment.discoverViewModel.refreshRequested = true
            }

            23 -> {
                val activity = receiver as ManufacturerItemDetailsActivity
                val eventIds = activity.clickedFaqEventIds
                val item = payload as ItemDetailsFaqItem
                // Each FAQ event id is recorded only once, so a repeated tap leaves the list
                // unchanged, and a null id is never added.
                if (item.eventId !in eventIds) {
                    item.eventId?.let { activity.clickedFaqEventIds.add(it) }
                }
                val linkUrl = item.linkUrl
                val linkText = item.question
                // Offline, a short toast is shown. Online but with an invalid linkUrl, nothing
                // happens at all. When the question is null, the description-tab string is passed
                // in its place.
                if (app.util.ViewUtils.isNetworkAvailable(activity)) {
                    if (URLUtil.isValidUrl(linkUrl)) {
                        com.braintreepayments.api.q_2.O(
                            activity,
                            "faqItemManufacturer",
                            linkUrl,
                            R.string.item_view_description_tab_text,
                            true,
                            linkText ?: activity.getString(R.string.item_view_description_tab_text),
                        )
                    }
                } else {
                    Toast.makeText(
                        activity,
                        R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

            24 -> {
                val handler = receiver as VoucherClickHandler
                val vouchers = (payload as VoucherGroup).vouchers
                val navigator = handler.activity.navigator
                // Only the first voucher of the group is opened; an empty list throws here, so the
                // group must hold at least one voucher.
                val voucher = vouchers[0] as Voucher
                val activity = navigator.activity
                val intent = Intent(activity, VoucherDetailActivity::class.java)
                // The detail screen gets the voucher id with the toolbar shown and its button
                // hidden, and the right-to-left slide marks a forward move.
                intent.putExtra("voucher_id", voucher.id)
                intent.putExtra("show_toolbar", true)
                intent.putExtra("show_button", false)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left,
                )
            }

            25 -> {
                val text = receiver as String
                // Only texts of five or more characters are considered; a four-character value is
                // ignored.
                if (text.length > 4) {
                    val handler = payload as OrderActivity
                    // Only fill the field when it does not already hold a longer value.
                    if (handler.binding.contactInfo.input.text.toString().length <= 4) {
                        handler.binding.contactInfo.input.setText(text)
                    }
                }
            }

            26 -> {
                val handler = receiver as OrderOverviewModule
                val text = payload as String
                // The module's context is cast straight to Activity, so this branch requires the
                // module to be created with an Activity context.
                val activity = handler.context as Activity
                val alertDialogBuilder = AlertDialogBuilder(activity).apply {
                    setTitle(R.string.item_view_description_food_handling_popup_title)
                    description = text
                    setPositiveText(R.string.allergens_popup_positive_button)
                }
                alertDialogBuilder.show()
            }

            else -> {
                // Reached for caseId 27 and for any other caseId without a branch above.
                val moduleView = receiver as OrderRatingModuleView
                val order = payload as Order

                // The local notification is dismissed and every star is made unclickable before
                // leaving, so further star taps do nothing while the rating screen opens.
                moduleView.localNotificationManager.dismiss()

                moduleView.starViews.forEach { starIcon -> (starIcon as View).isClickable = false }

                // The context must resolve to a BaseActivity, or the cast fails.
                val baseActivity = FragmentComponentManager.findActivity(moduleView.context) as BaseActivity
                // The score already chosen in the module travels as the "rating" extra, together
                // with the order and ORDER as the source.
                val score = moduleView.ratingItem.overall.score
                val source = ContactUsAction.ORDER
                val intent = Intent(baseActivity, RatingActivity::class.java)
                intent.putExtra("order", order)
                intent.putExtra("rating", score)
                intent.putExtra("source", source)
                // Request code 128 identifies this rating flow when its result comes back to the
                // activity's onActivityResult.
                baseActivity.startActivityForResult(intent, 128)
                baseActivity.overridePendingTransition(
                    R.anim.slide_in_from_bottom_to_top,
                    R.anim.stay,
                )
            }
        }
    }

    /**
     * Dispatches on caseId; View-click cases are forwarded to handleClick. (0 to 2, 4, 7, 10, 28 and
     * the focus branch were library lambdas merged into this class: Compose text input, popups,
     * constraint layout and focus, navigation options, coroutine cancellation; those libraries keep
     * their own.)
     */
    override fun invoke(arg: Any?): Any? {
        // Cases that only forward to handleClick treat arg as a View; the others use arg as their
        // own input type.
        when (caseId) {
            8 -> handleClick(arg as View)

            // Here arg is the list scope rather than a View; receiver is the help-center state and
            // payload its view model, and the count is read from the state's items.
            9 -> {
                val listScope = arg as b0.h0_2
                val helpState = receiver as HelpCenterState
                val count = helpState.items.size
                val viewModel = payload as HelpCenterViewModel
                val contentLambda = sg.a_2.P(b0.s_2(helpState, 1, viewModel), true, -727192335)
                val contentType = w.o0_2.t
                val interval = b0.k_2(null, contentType, contentLambda)
                listScope.a.a(count, interval)
            }

            11 -> {
                val activity = receiver as ItemViewActivity
                // item.value is forced non-null, so this case must run only after the view model
                // holds an item.
                val item = (payload as ItemViewViewModel).item.value!! as Item
                // An unavailable item only gets a layout listener on the bottom navigation, and
                // the tooltip and widget tracking are skipped. The dynamic-pricing and onItemShown
                // steps below still run.
                if (!app.util.ViewUtils.isItemAvailable(item)) {
                    val binding = activity.binding
                    val bottomNav = binding.bottomNav
                    bottomNav.viewTreeObserver.addOnGlobalLayoutListener(
                        GlobalLayoutCallback(2, bottomNav, binding),
                    )
                } else {
                    // Only items not yet favourited can get the tooltip. With no stored time, the
                    // default 0 makes the gap equal the whole current time, so the first view
                    // shows it.
                    val shouldFavoriteBeEnabled = !item.favorite
                    val currentTime = System.currentTimeMillis()
                    // The tooltip is shown at most once a week.
                    if (shouldFavoriteBeEnabled &&
                        (
                            currentTime -
                                SettingsManager.preferences().getLong(
                                    (SettingsManager.getUserKeyPrefix() + "_addToFavoritesToolTipShownItemView"),
                                    0L,
                                )
                            ) > TimeUnit.DAYS.toMillis(7L)
                    ) {
                        // The timestamp is saved as the tooltip starts. For example, shown on day
                        // 0, it stays hidden on day 3 and shows again on day 8, since only gaps
                        // over seven days pass.
                        SettingsManager
                            .preferences()
                            .edit()
                            .putLong(
                                (SettingsManager.getUserKeyPrefix() + "_addToFavoritesToolTipShownItemView"),
                                System.currentTimeMillis(),
                            ).apply()
                        // The tooltip starts transparent and 20 px above its place, then fades and
                        // slides in over 400 ms after a 1 s delay; AnimationEndAction runs when
                        // the animation finishes.
                        val toolTip = activity.binding.favoriteTooltipContainer
                        toolTip.alpha = 0.0f
                        toolTip.translationY = -20.0f
                        toolTip.visibility = View.VISIBLE
                        val animator = toolTip.animate()
                        animator.setDuration(400L)
                        animator.alpha(1.0f)
                        animator.translationY(0.0f)
                        animator.setStartDelay(1000L)
                        animator.withEndAction(AnimationEndAction(toolTip, 0))
                        animator.start()
                    } else {
                        val toolTip = activity.binding.favoriteTooltipContainer
                        toolTip.visibility = View.GONE
                    }
                    // Widget taps are tracked only when openedFrom equals "Widget"; a missing key
                    // skips tracking.
                    val query = activity.viewModel.savedStateHandle.get<String>("openedFrom")
                    if (query != null) {
                        if (query == "Widget") {
                            activity.viewModel.tracker.trackWidgetTap()
                        }
                    }
                }

                // Runs for available and unavailable items alike, whenever dynamic price info
                // exists.
                if (item.information.dynamicPriceInfo != null) {
                    activity.binding.priceView.ivDynamicPricingAnimated.visibility = View.VISIBLE
                    activity.binding.priceView.ivDynamicPricingAnimated.setOnClickListener(
                        ItemViewClickListener(activity, 0),
                    )
                    val usersettings = SettingsManager.usersettings
                    if (SettingsManager.currentUserId == null) {
                        SettingsManager.currentUserId = SettingsManager.settings.getString("currentUserId", null)
                    }
                    // The popup flag is keyed per user and set right after showing, so each user
                    // id sees the popup only once.
                    if (!usersettings.getBoolean(SettingsManager.currentUserId + "_isDynamicPricingPopupShown", false)) {
                        // show once only
                        activity.showDynamicPricingPopup(false)
                        val editor = SettingsManager.usersettings.edit()
                        if (SettingsManager.currentUserId == null) {
                            SettingsManager.currentUserId = SettingsManager.settings.getString("currentUserId", null)
                        }
                        editor.putBoolean(SettingsManager.currentUserId + "_isDynamicPricingPopupShown", true).apply()
                    }
                }
                // onItemShown runs last on every path of this case, with the deeplink_id from
                // saved state or null.
                val deeplinkId = activity.viewModel.savedStateHandle.get<String>("deeplink_id")
                val viewModel = activity.viewModel
                viewModel.onItemShown(item, deeplinkId)
            }

            12 -> handleClick(arg as View)
            13 -> handleClick(arg as View)

            14 -> {
                val s = arg as Editable
                // Verification starts once the text has six or more characters and repeats on each
                // later call while it stays that long. The code sent is read from the payload
                // field, not from s.
                if (s.length > 5) {
                    val activity = receiver as EmailCodeAccessActivity
                    val binding = activity.binding!!
                    binding.footerView.visibility = View.VISIBLE
                    activity.viewModel.verifyCode((payload as TextInputEditText).text.toString())
                    app.util.ViewUtils.hideKeyboard(activity)
                }
            }

            15 -> handleClick(arg as View)

            16 -> {
                val url = arg as String
                val view = receiver as TermsConsentView
                val activity = payload as Activity
                val currentCountry = view.selectedCountry
                // Without a chosen country, only a long toast is shown and the link is not opened.
                if (currentCountry == null) {
                    Toast.makeText(view.context, R.string.terms_choose_country_toast, Toast.LENGTH_LONG).show()
                    return Unit
                }
                val context = view.context
                if (app.util.ViewUtils.isNetworkAvailable(context)) {
                    // The tapped url is matched against the country's privacy url first, then its
                    // terms url. A url equal to neither does nothing, and if both urls are equal
                    // the privacy branch wins.
                    when (url) {
                        currentCountry.privacyUrl -> {
                            com.braintreepayments.api.q_2.O(
                                activity,
                                "privacy",
                                url,
                                R.string.webview_privacy_title,
                            )
                        }

                        currentCountry.termsUrl -> {
                            com.braintreepayments.api.q_2.O(
                                activity,
                                "termsAndConditions",
                                url,
                                R.string.webview_terms_and_condition_title,
                            )
                        }
                    }
                } else {
                    Toast.makeText(
                        view.context,
                        R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }

            17 -> handleClick(arg as View)
            18 -> handleClick(arg as View)
            19 -> handleClick(arg as View)
            20 -> handleClick(arg as View)
            21 -> handleClick(arg as View)

            22 -> {
                val items = arg as ArrayList<*>
                // receiver is a shared boolean flag; when it is set, the empty state is shown and
                // arg is not read.
                if ((receiver as Ref.BooleanRef).element) {
                    val holder = payload as SearchResultsFragment
                    val condition = holder.filtersViewModel.repository.emptyStateCondition
                    // The repository's empty-state condition is tested as primary, then secondary,
                    // then the default state; the two actions differ only in the number given to
                    // EmptyStateAction.
                    if (condition.isPrimary()) {
                        val action = EmptyStateAction(holder, 1)
                        SearchResultsFragment.showEmptyState(holder, PrimaryEmptyState(action))
                    } else if (condition.isSecondary()) {
                        val action = EmptyStateAction(holder, 2)
                        SearchResultsFragment.showEmptyState(holder, SecondaryEmptyState(action))
                    } else {
                        SearchResultsFragment.showEmptyState(holder, DefaultEmptyState)
                    }
                    holder.searchViewModel.setResultSize(SearchResultSize.NO_RESULTS)
                } else {
                    val holder = payload as SearchResultsFragment
                    val page = holder.page
                    val itemAdapter = holder.adapter
                    // Page 1 clears the adapter before filling it, while later pages append, so
                    // the page value decides between replacing and appending.
                    if (page == 1) {
                        itemAdapter.clear()
                        if (items.isEmpty()) {
                            val title = holder.getString(R.string.discover_search_no_stores_title)
                            val description = holder.getString(R.string.discover_search_no_stores_description)
                            val noStoresItems = arrayOf<GenericItem>(NoStoresItem(title, description))
                            val itemList = itemAdapter.itemAdapter
                            itemList.add(Arrays.asList(*noStoresItems))
                        } else {
                            itemAdapter.add(items as List<GenericItem>)
                            // With 7 items, the tip goes at index 4, after the fourth item; since
                            // items.size is at least 5 here, min always yields 4.
                            if (items.size >= 5) {
                                // add the 'tips' only if there are at least 5 items.
                                val position = Math.min(4, items.size)
                                itemAdapter.add(
                                    position,
                                    ExtrasItem(
                                        holder.getString(R.string.item_list_favorite_quicktip),
                                        R.drawable.gfx_heart_icon_small,
                                    ),
                                )
                            }
                        }
                    } else {
                        itemAdapter.add(items as List<GenericItem>)
                    }
                    val binding = holder.binding!!
                    binding.rvListItems.visibility = View.VISIBLE
                    binding.topBar.visibility = View.VISIBLE
                    val footerAdapter = holder.footerAdapter
                    // Any footer row is removed and the error view hidden, so the list and top bar
                    // are what remain shown.
                    footerAdapter.clear()
                    holder.binding!!.errorView.visibility = View.GONE
                    // Size is judged on this batch alone, without the tip: 5 items give
                    // FEW_RESULTS and 6 give FULL_RESULTS.
                    holder.searchViewModel.setResultSize(
                        if (items.size <= 5) SearchResultSize.FEW_RESULTS else SearchResultSize.FULL_RESULTS,
                    )
                }
            }

            23 -> handleClick(arg as View)
            24 -> handleClick(arg as View)
            25 -> handleClick(arg as View)
            26 -> handleClick(arg as View)
            27 -> handleClick(arg as View)
        }
        // Every path returns Unit, including the early return in case 16.
        return Unit
    }
}
