/*
 * Routes many unrelated UI callbacks through one Function1 whose integer selector picks the
 * behaviour. invoke casts its argument and the captured target according to the selector.
 * Selectors 18, 23, 24 and 28 forward the argument to onViewClicked, and selector 27 forwards it
 * to onError. The branches cover closing a screen, falling back to login after a deep-link
 * failure, Me-page menu routing, building the help-center list, updating favourite icons, setting
 * up the location-picker map, a scale animation on an icon, and launching activities from a
 * fragment. An instance holds no state beyond its two constructor values, so it can be invoked
 * repeatedly.
 */
package app.obnedor.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import animations.EaseInterpolator
import attachments.openAttachment
import app.databinding.ItemViewBinding
import camera.Bounds
import camera.CameraTarget
import com.app.tgtg.R
import com.app.tgtg.activities.charity.CharityDocumentsActivity
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashViewModel
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import consumers.FragmentConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.consent.state.AppSettings
import kotlinx.coroutines.Dispatchers
import indexed.IndexedLambda
import app.discover.items.SoldOutAnimationRunnable as SoldOutRunnable
import lazylist.Interval
import lazylist.ItemContent
import lazylist.ListScope
import lazylist.intervals
import listeners.LocationResultListener
import mapimpl.DefaultMapAdapter
import maps.MapAdapter
import menu.MenuAction
import menu.MenuActions
import menu.NavigateToDestination
import menu.NavigateToPage
import menu.NavigateToScreen
import menu.NavigateToSection
import menu.OpenContactUs
import menu.OpenExternalUrl
import menu.OpenWebContent
import navigation.FlagState
import picker.FetchLocationBlock
import app.location.LocationPickerView
import app.menu.MePageFragment
import app.repository.UserRepository
import runnables.DelayedTask
import shared.SharedLambdas
import utils.StaticHelpers
import java.io.Serializable
import androidx.core.app.ActivityCompat
import id.ActivityLaunchRequest
import id.UiEvent
import timber.log.Timber
import ui.ViewUtils

/**
 * One class serves many callbacks: selector picks the branch in invoke and the helper methods, and
 * target must be the type that branch casts to, or a ClassCastException is thrown when the lambda
 * runs. Selectors 0 to 17 were library callbacks merged into this class (Compose runtime, UI and
 * graphics, navigation, DataStore, WorkManager, disk cache); those libraries keep their own.
 */
class SwitchingLambda(
    val selector: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    /**
     * Handles clicks for selectors 18, 23 and 24. Every other selector falls to the else branch,
     * including 28, which invoke forwards here, so target must be a PopupWindow, which is
     * dismissed.
     */
    fun onViewClicked(view: View) {
        when (selector) {
            // Goes through the dispatcher rather than finishing directly, so any registered
            // OnBackPressedCallback gets the press first.
            18 -> {
                (target as CharityDocumentsActivity).onBackPressedDispatcher.onBackPressed()
            }
            23 -> {
                // If the current item has no attachment URL, nothing happens. Otherwise the
                // loading flag is posted before the coroutine starts, and postValue queues that
                // update onto the main thread from any caller. The work runs in viewModelScope, so
                // it is cancelled when the view model is cleared.
                val model: ItemViewViewModel = (target as ItemViewActivity).itemViewModel()
                val item = model.item.value as Item?
                val attachmentUrl = item?.information?.additionalItemProperties?.attachmentUrl
                if (attachmentUrl != null) {
                    model._isLoading.postValue(true)
                    model.viewModelScope.launch(Dispatchers.IO) { openAttachment(model, attachmentUrl) }
                }
            }
            24 -> {
                // item must already be bound, or the !! throws a NullPointerException. The view's
                // context must be an Activity itself rather than a wrapper, or the cast fails. The
                // slide override is issued on that same activity straight after the call.
                val moduleView = target as ItemAddressModuleView
                val activity = moduleView.context as Activity
                val item: BasicItem = moduleView.item!!
                com.braintreepayments.api.q_2.K(activity, store = item.store)
                (moduleView.context as Activity).overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            else -> {
                (target as PopupWindow).dismiss()
            }
        }
    }

    /**
     * Selector 27: the splash's start-up error; target is the SplashViewModel.
     */
    fun onError(e: Throwable?) {
        // A null throwable is ignored entirely. Otherwise the error is logged both through
        // ViewUtils and under the APPSTART tag, and the splash loading flag is cleared.
        // loadingState must currently hold a FlagState, or the cast throws.
        if (e != null) {
            ViewUtils.logError(null, e)
            Timber.tag("APPSTART").e(e)
            ((target as SplashViewModel).loadingState.value as FlagState).update(false)
        }
    }

    /**
     * Every branch returns Unit. The expected type of p1 depends on the selector, and a mismatch
     * throws ClassCastException at the cast. Any selector outside 18 to 28 falls to the last
     * branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            18 -> {
                onViewClicked(p1 as View)
                return Unit
            }
            19 -> {
                // p1 is a string resource id, so the Int overload of makeText resolves the text.
                // The user is sent to LoginActivity with FIRST_RUN set to false and the two source
                // extras set to null. The deep-link activity then finishes, so back does not
                // return to it.
                val messageRes = (p1 as Number).toInt()
                val activity: Activity = target as DeepLinkActivity
                Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show()
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("FIRST_RUN", false)
                intent.putExtra("FROM_DEEP_LINK", null as Serializable?)
                intent.putExtra("FROM_WIDGET", null as Serializable?)
                activity.startActivity(intent)
                activity.finish()
                return Unit
            }
            20 -> {
                // Subtypes are tested with is before the MenuActions constants are compared with
                // ==. An action that matches none of the cases is ignored. The four navigation
                // types each call navigate with their destinationId and no arguments.
                val action = p1 as MenuAction
                if (action is NavigateToDestination) {
                    val fragment = target as MePageFragment
                    fragment.findNavController().navigate(action.destinationId, null)
                } else if (action is NavigateToPage) {
                    val fragment = target as MePageFragment
                    fragment.findNavController().navigate(action.destinationId, null)
                } else if (action is NavigateToSection) {
                    val fragment = target as MePageFragment
                    fragment.findNavController().navigate(action.destinationId, null)
                } else if (action is NavigateToScreen) {
                    val fragment = target as MePageFragment
                    fragment.findNavController().navigate(action.destinationId, null)
                } else if (action is OpenContactUs) {
                    // startActivityForResult is called on the host activity, so the result for
                    // request code 1000 arrives in the activity's onActivityResult, not the
                    // fragment's. The transition override follows immediately so it applies to
                    // this launch.
                    val fragment: Fragment = target as MePageFragment
                    val entryData = action.entryData
                    val activity = fragment.requireActivity()
                    val intent = Intent(activity, ContactUsActivity::class.java)
                    intent.putExtra("entryData", entryData)
                    activity.startActivityForResult(intent, 1000)
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                } else if (action is OpenWebContent) {
                    val fragment: Fragment = target as MePageFragment
                    val url = action.url
                    val title = action.title
                    val activity = fragment.requireActivity()
                    com.braintreepayments.api.q_2.P(activity, url, title, action.options, false)
                } else if (action is OpenExternalUrl) {
                    val fragment: Fragment = target as MePageFragment
                    val url = action.url
                    val activity: Activity = fragment.requireActivity()
                    // A plain VIEW intent lets the system choose the handler. If no app can handle
                    // the URL, startActivity throws ActivityNotFoundException.
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } else if (action == MenuActions.ORDER_LIST) {
                    // Uses the same request code, 1000, as contact us; the legal branch below uses
                    // 2.
                    val fragment: Fragment = target as MePageFragment
                    val activity = fragment.requireActivity()
                    activity.startActivityForResult(Intent(activity, OrderListActivity::class.java), 1000)
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                } else if (action == MenuActions.LEGAL) {
                    val fragment: Fragment = target as MePageFragment
                    val activity = fragment.requireActivity()
                    activity.startActivityForResult(Intent(activity, LegalActivity::class.java), 2)
                    activity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                } else if (action == MenuActions.PROMPT) {
                    // The three prompt constants differ only in the two flags and the last number
                    // passed to showPrompt: (false, false, 3), (true, false, 2) and (false, true,
                    // 1).
                    MePageFragment.showPrompt(target as MePageFragment, false, false, 3)
                } else if (action == MenuActions.PROMPT_WITH_FIRST) {
                    MePageFragment.showPrompt(target as MePageFragment, true, false, 2)
                } else if (action == MenuActions.PROMPT_WITH_SECOND) {
                    MePageFragment.showPrompt(target as MePageFragment, false, true, 1)
                }
                return Unit
            }
            21 -> {
                // Adds one lazy-list interval covering the help-center sections; both the
                // content-type lambda and the item content capture the sections list. The interval
                // is inserted at index sections.size of scope.intervals. That list must already
                // hold at least that many entries, or add throws IndexOutOfBoundsException.
                val scope = p1 as ListScope
                val model = target as HelpCenterViewModel
                val sections = model.sections
                val contentTypeSource = SharedLambdas.sectionType
                val size = sections.size
                val contentType = IndexedLambda(contentTypeSource, 10, sections)
                val itemContent = StaticHelpers.composableLambda(ItemContent(sections, 2, model), true, -632812321)
                val interval = Interval(null, contentType, itemContent)
                scope.intervals.add(size, interval)
                return Unit
            }
            22 -> {
                // When the sold-out module is visible, its own favourite icon is updated and
                // SoldOutRunnable is posted to the main looper. For true it runs after 2000 ms;
                // for false the delay is 0 ms, so it runs on a later main-loop pass. The main
                // favourite icon is updated whether or not the module is visible.
                val isFavorite = p1 as Boolean
                val binding = target as ItemViewBinding
                val view: View = binding.soldOutModule
                if (view.visibility == View.VISIBLE) {
                    val soldOutView: SoldOutStateModuleView = binding.soldOutModule
                    val favoriteIcon: FavoriteIconView = soldOutView.binding.ibSoldOutFavorite
                    favoriteIcon.updateIcon(isFavorite, true, false)
                    Handler(Looper.getMainLooper())
                        .postDelayed(SoldOutRunnable(soldOutView, isFavorite, 0), if (isFavorite) 2000L else 0L)
                }
                binding.favoriteIcon.updateIcon(isFavorite, true, true)
                return Unit
            }
            23 -> {
                onViewClicked(p1 as View)
                return Unit
            }
            24 -> {
                onViewClicked(p1 as View)
                return Unit
            }
            25 -> {
                // p1 is the map adapter. It is stored on the picker before initialize is called
                // and must be a DefaultMapAdapter, or the cast throws. The saved selection key
                // then decides where the camera starts.
                val adapter = p1 as MapAdapter
                val pickerView = target as LocationPickerView
                pickerView.mapAdapter = adapter
                val context: Context = pickerView.context
                (adapter as DefaultMapAdapter).initialize(context)
                val fragment = pickerView.viewFragment
                val model: LocationPickerViewModel = fragment.viewModel()
                val consumer = FragmentConsumer(1, fragment)
                val isCurrentLocation = AppSettings.getSelectedLocationKey() == "Your location"
                val userRepository: UserRepository = model.userRepository
                // For "Your location", the saved position is used only when latitude and longitude
                // are both nonzero. For example, 52.37, 4.90 gives a point target with last
                // argument 14, while 0.0, 4.90 falls back to the user's bounds with the model
                // padding and last argument 1. A fresh fix is then requested on an IO coroutine
                // only if the provider is enabled, through a listener built around the same
                // consumer.
                if (isCurrentLocation) {
                    if (AppSettings.getLatitude() != 0.0 && AppSettings.getLongitude() != 0.0) {
                        val info = LatLngInfo(AppSettings.getLatitude(), AppSettings.getLongitude())
                        consumer.accept(CameraTarget(info, null, null, null, 14))
                    } else {
                        val bounds: Bounds = userRepository.currentUser().parseUserBounds()
                        consumer.accept(CameraTarget(null, bounds, model.paddingX, model.paddingY, 1))
                    }
                    val listener = LocationResultListener(model, 3, consumer)
                    val provider = model.locationManager.provider()
                    if (provider.isEnabled()) {
                        CoroutineScope(Dispatchers.IO).launch(block = FetchLocationBlock(provider, true, listener, null, null) as suspend CoroutineScope.() -> Unit)
                    }
                } else if (AppSettings.getSelectedLocationKey() == "Selected location") {
                    // A selected location uses the saved coordinates without the nonzero check.
                    // Any other key uses the same nonzero test as above, falling back to the
                    // user's bounds.
                    val info = LatLngInfo(AppSettings.getLatitude(), AppSettings.getLongitude())
                    consumer.accept(CameraTarget(info, null, null, null, 14))
                } else if (AppSettings.getLatitude() != 0.0 && AppSettings.getLongitude() != 0.0) {
                    val info = LatLngInfo(AppSettings.getLatitude(), AppSettings.getLongitude())
                    consumer.accept(CameraTarget(info, null, null, null, 14))
                } else {
                    val bounds: Bounds = userRepository.currentUser().parseUserBounds()
                    consumer.accept(CameraTarget(null, bounds, model.paddingX, model.paddingY, 1))
                }
                fragment.viewModel()
                // Without a marked location, the centre marker and its shadow are hidden.
                // INVISIBLE keeps their layout space, so the layout does not shift.
                if (!LocationPickerViewModel.hasMarkedLocation()) {
                    val binding = fragment.locationView.binding
                    (binding.markerIcon as ImageView).visibility = View.INVISIBLE
                    (binding.markerShadow as ImageView).visibility = View.INVISIBLE
                }
                // The use-marked-location button is enabled only when the fragment has no pending
                // changes and a marked location exists. In every other case the buttons are
                // disabled.
                var useMarkedLocation = false
                if (!fragment.hasChanges) {
                    fragment.viewModel()
                    useMarkedLocation = LocationPickerViewModel.hasMarkedLocation()
                }
                if (useMarkedLocation) {
                    fragment.locationView.enableMarkedLocationButton()
                    fragment.locationView.setTextOnBtnUseMarkedLocation(R.string.location_apply_changes_button)
                } else {
                    fragment.locationView.setButtonsEnabled(false)
                }
                (pickerView.mapAdapter as DefaultMapAdapter).onReady()
                // The map is flagged ready only after the camera and buttons are configured. The
                // no-argument Handler binds to the calling thread's looper, so DelayedTask runs
                // there 500 ms later.
                pickerView.isMapReady = true
                Handler().postDelayed(DelayedTask(pickerView, 19, adapter), 500L)
                return Unit
            }
            26 -> {
                val imageView: View = (target as androidx.appcompat.widget.i4_2).g as AppCompatImageView
                // Scales from 90% width and 120% height back to full size over one second. The
                // pivot sits at the horizontal centre and 80% down the view. fillAfter keeps the
                // end scale applied once the animation finishes.
                val animation: Animation = ScaleAnimation(
                    0.9f, 1.0f, 1.2f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.8f
                )
                animation.duration = 1000L
                animation.interpolator = EaseInterpolator()
                animation.fillAfter = true
                imageView.startAnimation(animation)
                return Unit
            }
            27 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            28 -> {
                onViewClicked(p1 as View)
                return Unit
            }
            else -> {
                // Only ActivityLaunchRequest events have an effect; other UiEvent types are
                // consumed silently. The intent is built against the host activity, and the slide
                // override follows startActivity so it applies to this launch. When finishCurrent
                // is set, finishAfterTransition closes the current activity after its return
                // transition.
                val event = p1 as UiEvent
                if (event is ActivityLaunchRequest) {
                    val fragment: Fragment = target as Fragment
                    val activity = fragment.requireActivity()
                    fragment.startActivity(event.createIntent(activity))
                    fragment.requireActivity().overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                    if (event.finishCurrent) {
                        val current = fragment.requireActivity()
                        ActivityCompat.finishAfterTransition(current)
                    }
                }
                return Unit
            }
        }
    }
}
