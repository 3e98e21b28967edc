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
import androidx.compose.ui.platform.b2_2
import androidx.fragment.app.Fragment
import animations.EaseInterpolator
import attachments.OpenAttachmentBlock
import app.databinding.ItemViewBinding
import cache.JournalCache
import camera.Bounds
import camera.CameraTarget
import channels.EventChannel
import channels.Sender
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
import compat.Checks
import constraints.FrameProperties
import consumers.FragmentConsumer
import app.consent.state.CoroutineUtils
import core.LocationPrefs
import coroutines.ErrorHandling
import coroutines.Schedulers
import drawing.DrawingScope
import effects.DisposeCallback
import focus.FocusTarget
import fonts.FontRequest
import fonts.TypefaceResolver
import fragments.NavigatingFragment
import graphics.LayerScope
import indexed.IndexedLambda
import itemmodules.SoldOutRunnable
import kotlin.jvm.internal.Intrinsics
import layout.AlignmentLineTracker
import layout.LinesOwner
import lazylist.Interval
import lazylist.ItemContent
import lazylist.ListScope
import listeners.LocationResultListener
import logging.Logger
import mapimpl.DefaultMapAdapter
import maps.MapAdapter
import measure.Line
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
import navigation.NavigationEvent
import navigation.StartActivityEvent
import observers.EntryObserver
import picker.FetchLocationBlock
import picker.LocationPickerView
import pointer.PointerAwaiter
import profile.MePageFragment
import repositories.UserRepository
import routes.EntryNavigator
import routing.BackStackEntry
import routing.LinkPattern
import runnables.DelayedTask
import runtime.EffectOwner
import runtime.EffectResult
import runtime.EffectScope
import semantics.PropertyReceiver
import semantics.PropertySetters
import semantics.RoleHolder
import shared.SharedLambdas
import state.ElementVector
import storage.FileStore
import storage.FinalState
import utils.StaticHelpers
import work.FutureJob
import java.io.Serializable
import java.util.concurrent.CancellationException
import androidx.navigation.fragment.findNavController

/**
 * One class serves many callbacks: selector picks the branch in invoke and the helper methods, and
 * target must be the type that branch casts to, or a ClassCastException is thrown when the lambda
 * runs.
 */
class SwitchingLambda(
    val selector: Int,
    val target: Any?
) : Function1<Any?, Any?> {

    /**
     * Selector 1 wraps an EffectOwner in DisposeCallback kind 6; any other selector reaching here
     * treats target as g1_2 and uses kind 8, so selector 6 lands in the else branch.
     */
    fun disposableEffect(scope: EffectScope): EffectResult {
        when (selector) {
            1 -> {
                val owner = target as EffectOwner
                return DisposeCallback(6, owner)
            }
            else -> {
                val owner = target as androidx.compose.ui.platform.g1_2
                return DisposeCallback(8, owner)
            }
        }
    }

    /**
     * Selectors 23 and 24 have their own branches; 18 and 28 both reach the else branch, which
     * dismisses target as a PopupWindow, so a selector 18 target must be a PopupWindow here even
     * though an unreachable 18 branch casts to CharityDocumentsActivity.
     */
    fun onViewClicked(view: View) {
        when (selector) {
            18 -> {
                (target as CharityDocumentsActivity).onBackPressedDispatcher.d()
            }
            23 -> {
                val model: ItemViewViewModel = (target as ItemViewActivity).itemViewModel()
                val item = model.itemData.current() as Item?
                val attachmentUrl = item?.information?.additionalItemProperties?.attachmentUrl
                // Without an attachment URL the click does nothing and the loading flag stays
                // unchanged.
                if (attachmentUrl != null) {
                    // The loading flag is posted before the IO coroutine starts, so the UI shows
                    // progress for the whole fetch.
                    model.isLoading.post(true)
                    CoroutineUtils.launch(model.viewModelScope, Schedulers.io, null, OpenAttachmentBlock(model, attachmentUrl, null), 2)
                }
            }
            24 -> {
                val moduleView = target as ItemAddressModuleView
                val activity = moduleView.context as Activity
                // Throws if the module view has no item bound yet; clicks are expected only after
                // binding.
                val item: BasicItem = moduleView.item!!
                com.braintreepayments.api.q_2.K(activity, null, item.store, null, null, null, 58)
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
     * Selectors 2, 12 and 15 have their own branches; 27 reaches the else branch, which expects a
     * SplashViewModel target.
     */
    fun onError(e: Throwable?) {
        when (selector) {
            2 -> {
                val awaiter = target as PointerAwaiter
                // Cancelling and then clearing the continuation means a second error finds null
                // and does nothing.
                awaiter.continuation?.cancel(e)
                awaiter.continuation = null
            }
            12 -> {
                // A null error still removes the file from the active set below; only the stored
                // state is left untouched.
                if (e != null) {
                    (target as FileStore).currentState.update(FinalState(e))
                }
                val store = target as FileStore
                // activeFiles is shared, so removal happens under FileStore.LOCK; the key is the
                // absolute path.
                synchronized(FileStore.LOCK) {
                    FileStore.activeFiles.remove(store.file().absolutePath)
                }
            }
            15 -> {
                val job = target as FutureJob
                if (e == null) {
                    // A normal completion must already have completed the future; otherwise
                    // require throws IllegalArgumentException.
                    require(job.future.isDone)
                } else if (e is CancellationException) {
                    job.future.cancel(true)
                } else {
                    // The cause is unwrapped when present so the future fails with the underlying
                    // error rather than its wrapper.
                    job.future.setFailure(e.cause ?: e)
                }
            }
            else -> {
                // A null error means success, and the loading flag is then left as it is.
                if (e != null) {
                    ErrorHandling.handle(null, e)
                    val tree = Logger.tree
                    tree.tag("APPSTART")
                    tree.log(e)
                    ((target as SplashViewModel).loadingState.value as FlagState).update(false)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val scope = p1 as DrawingScope
                (target as DrawBlockHolder).drawer.draw(scope)
                return Unit
            }
            1 -> {
                return disposableEffect(p1 as EffectScope)
            }
            2 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            3 -> {
                val owner = p1 as LinesOwner
                // Collects the child's alignment lines, then those of each coordinator up to the tracker's owner.
                if (owner.isPlaced()) {
                    // Dirty lines are recomputed by laying out children before their positions are
                    // read.
                    if (owner.lines().dirty) {
                        owner.layoutChildren()
                    }
                    val positions = owner.lines().positions
                    val tracker = target as AlignmentLineTracker
                    for (entry in positions.entries) {
                        AlignmentLineTracker.addLine(tracker, entry.key as Line, (entry.value as Number).toInt(), owner.innerCoordinator())
                    }
                    // Walks parent by parent up to, but not including, the tracker owner's inner
                    // coordinator; a missing parent before reaching it throws on the !! operator.
                    var coordinator = owner.innerCoordinator().parent!!
                    while (coordinator != tracker.owner.innerCoordinator()) {
                        for (line in tracker.linesOf(coordinator).keys) {
                            AlignmentLineTracker.addLine(tracker, line as Line, tracker.positionOf(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.parent!!
                    }
                }
                return Unit
            }
            4 -> {
                val focusTarget = p1 as FocusTarget
                (target as ElementVector).add(focusTarget)
                // Returning true lets the traversal continue to further focus targets.
                return true
            }
            5 -> {
                val scope = p1 as b2_2
                val delegate = target as androidx.compose.ui.platform.g0_2
                // Reads are observed only when scope.n() holds; otherwise nothing is tracked.
                if (scope.n()) {
                    val snapshotObserver = delegate.d.snapshotObserver
                    val callback = androidx.compose.ui.platform.e0_2(delegate, scope)
                    snapshotObserver.observeReads(scope, delegate.F, callback)
                }
                return Unit
            }
            6 -> {
                return disposableEffect(p1 as EffectScope)
            }
            7 -> {
                val sender: Sender = target as EventChannel
                sender.offer(Unit)
                return Unit
            }
            8 -> {
                val receiver = p1 as PropertyReceiver
                PropertySetters.set(receiver, (target as RoleHolder).role)
                return Unit
            }
            9 -> {
                val request = p1 as FontRequest
                val resolver = target as TypefaceResolver
                return resolver.resolve(
                    FontRequest(null, request.weight, request.style, request.synthesis, request.cacheKey)
                ).value
            }
            10 -> {
                // Always throws.
                Checks.requireValue(p1)
                Intrinsics.checkNotNullParameter(null, "setting")
                throw NullPointerException()
            }
            11 -> {
                val layer = p1 as LayerScope
                val frame = target as FrameProperties
                // NaN marks an unset property. If only one pivot is set, the other defaults to
                // 0.5, the centre; for example pivotX 0.2 with a NaN pivotY gives origin (0.2,
                // 0.5).
                if (!frame.pivotX.isNaN() || !frame.pivotY.isNaN()) {
                    layer.transformOrigin = androidx.compose.ui.graphics.a_2.h(
                        if (frame.pivotX.isNaN()) 0.5f else frame.pivotX,
                        if (!frame.pivotY.isNaN()) frame.pivotY else 0.5f
                    )
                }
                if (!frame.rotationX.isNaN()) {
                    layer.rotationX = frame.rotationX
                }
                if (!frame.rotationY.isNaN()) {
                    layer.rotationY = frame.rotationY
                }
                if (!frame.rotationZ.isNaN()) {
                    layer.rotationZ = frame.rotationZ
                }
                if (!frame.translationX.isNaN()) {
                    layer.translationX = frame.translationX
                }
                if (!frame.translationY.isNaN()) {
                    layer.translationY = frame.translationY
                }
                if (!frame.translationZ.isNaN()) {
                    // translationZ is applied as shadow elevation.
                    layer.shadowElevation = frame.translationZ
                }
                // Same rule for scale: a missing axis defaults to 1, so scaleX 2 with a NaN scaleY
                // gives (2, 1).
                if (!frame.scaleX.isNaN() || !frame.scaleY.isNaN()) {
                    layer.scaleX = if (frame.scaleX.isNaN()) 1.0f else frame.scaleX
                    layer.scaleY = if (!frame.scaleY.isNaN()) frame.scaleY else 1.0f
                }
                if (!frame.alpha.isNaN()) {
                    layer.alpha = frame.alpha
                }
                return Unit
            }
            12 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            13 -> {
                val key = p1 as String
                val pattern = target as LinkPattern
                val pathArguments = pattern.pathArguments
                val list = ArrayList<Any?>()
                for (parameter in pattern.queryArguments.value.values) {
                    list.addAll(parameter.argumentNames)
                }
                val list1 = list + pathArguments
                // Returns true when the key is absent from fragment, query and path argument
                // names.
                return !(pattern.fragmentArguments.value + list1).contains(key)
            }
            14 -> {
                val entry = p1 as BackStackEntry
                val navigator = target as EntryNavigator
                return EntryObserver(navigator, 1, entry)
            }
            15 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            16 -> {
                (target as JournalCache).hasErrors = true
                return Unit
            }
            17 -> {
                // Always throws.
                Checks.requireValue(p1)
                // The parameter name is the destructured-argument label and must stay as written.
                Intrinsics.checkNotNullParameter(null, "\$dstr\$eventType\$eventProperties\$userProperties")
                throw NullPointerException()
            }
            18 -> {
                onViewClicked(p1 as View)
                return Unit
            }
            19 -> {
                val messageRes = (p1 as Number).toInt()
                val activity: Activity = target as DeepLinkActivity
                Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show()
                val intent = Intent(activity, LoginActivity::class.java)
                // FIRST_RUN is false and the deep-link and widget extras are explicitly null, so
                // the login screen starts without those entry sources.
                intent.putExtra("FIRST_RUN", false)
                intent.putExtra("FROM_DEEP_LINK", null as Serializable?)
                intent.putExtra("FROM_WIDGET", null as Serializable?)
                activity.startActivity(intent)
                // The deep-link activity finishes so that Back does not return to it after the
                // toast.
                activity.finish()
                return Unit
            }
            20 -> {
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
                    val fragment: Fragment = target as MePageFragment
                    val entryData = action.entryData
                    val activity = fragment.requireActivity()
                    val intent = Intent(activity, ContactUsActivity::class.java)
                    intent.putExtra("entryData", entryData)
                    // Request code 1000 is shared with the order list; the legal screen uses 2.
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
                    com.braintreepayments.api.q_2.P(activity, url, title, action.options, false, 48)
                } else if (action is OpenExternalUrl) {
                    val fragment: Fragment = target as MePageFragment
                    val url = action.url
                    val activity: Activity = fragment.requireActivity()
                    // Throws ActivityNotFoundException if no installed app handles the VIEW
                    // intent.
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } else if (action == MenuActions.ORDER_LIST) {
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
                    // The two booleans choose which prompt variant is shown; the last argument
                    // differs per variant.
                    MePageFragment.showPrompt(target as MePageFragment, false, false, 3)
                } else if (action == MenuActions.PROMPT_WITH_FIRST) {
                    MePageFragment.showPrompt(target as MePageFragment, true, false, 2)
                } else if (action == MenuActions.PROMPT_WITH_SECOND) {
                    MePageFragment.showPrompt(target as MePageFragment, false, true, 1)
                }
                return Unit
            }
            21 -> {
                val scope = p1 as ListScope
                val model = target as HelpCenterViewModel
                val sections = model.sections
                val contentTypeSource = SharedLambdas.sectionType
                val size = sections.size
                val contentType = IndexedLambda(contentTypeSource, 10, sections)
                // The integer is a fixed key for the composable lambda and must stay stable.
                val itemContent = StaticHelpers.composableLambda(ItemContent(sections, 2, model), true, -632812321)
                val interval = Interval(null, contentType, itemContent)
                // The interval is added with the section count, so it spans every section.
                scope.intervals.add(size, interval)
                return Unit
            }
            22 -> {
                val isFavorite = p1 as Boolean
                val binding = target as ItemViewBinding
                val view: View = binding.soldOutView
                if (view.visibility == View.VISIBLE) {
                    val soldOutView: SoldOutStateModuleView = binding.soldOutView
                    val favoriteIcon: FavoriteIconView = soldOutView.binding.ibSoldOutFavorite
                    favoriteIcon.setFavorite(isFavorite, true, false)
                    // When the item is favorited, the sold-out overlay updates after 2000 ms so
                    // the icon animation can be seen; unfavoriting updates at once.
                    Handler(Looper.getMainLooper())
                        .postDelayed(SoldOutRunnable(soldOutView, isFavorite, 0), if (isFavorite) 2000L else 0L)
                }
                binding.favoriteButton.setFavorite(isFavorite, true, true)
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
                val adapter = p1 as MapAdapter
                val pickerView = target as LocationPickerView
                pickerView.mapAdapter = adapter
                val context: Context = pickerView.context
                (adapter as DefaultMapAdapter).initialize(context)
                val fragment = pickerView.viewFragment
                val model: LocationPickerViewModel = fragment.viewModel()
                val consumer = FragmentConsumer(1, fragment)
                // The location type strings must match exactly what LocationPrefs stores.
                val isCurrentLocation = LocationPrefs.locationType() == "Your location"
                val userRepository: UserRepository = model.userRepository
                if (isCurrentLocation) {
                    // Zero latitude and longitude mean no saved coordinate, so the camera falls
                    // back to the user's bounds with padding.
                    if (LocationPrefs.latitude() != 0.0 && LocationPrefs.longitude() != 0.0) {
                        val info = LatLngInfo(LocationPrefs.latitude(), LocationPrefs.longitude())
                        consumer.accept(CameraTarget(info, null, null, null, 14))
                    } else {
                        val bounds: Bounds = userRepository.currentUser().parseUserBounds()
                        consumer.accept(CameraTarget(null, bounds, model.paddingX, model.paddingY, 1))
                    }
                    val listener = LocationResultListener(model, 3, consumer)
                    val provider = model.locationManager.provider()
                    // The fresh location fetch starts only when the provider is enabled; the
                    // camera has already moved to the stored position.
                    if (provider.isEnabled()) {
                        CoroutineUtils.launch(
                            StaticHelpers.coroutineScope(Schedulers.io),
                            null,
                            null,
                            FetchLocationBlock(provider, true, listener, null, null),
                            3
                        )
                    }
                } else if (LocationPrefs.locationType() == "Selected location") {
                    val info = LatLngInfo(LocationPrefs.latitude(), LocationPrefs.longitude())
                    consumer.accept(CameraTarget(info, null, null, null, 14))
                } else if (LocationPrefs.latitude() != 0.0 && LocationPrefs.longitude() != 0.0) {
                    val info = LatLngInfo(LocationPrefs.latitude(), LocationPrefs.longitude())
                    consumer.accept(CameraTarget(info, null, null, null, 14))
                } else {
                    val bounds: Bounds = userRepository.currentUser().parseUserBounds()
                    consumer.accept(CameraTarget(null, bounds, model.paddingX, model.paddingY, 1))
                }
                fragment.viewModel()
                if (!LocationPickerViewModel.hasMarkedLocation()) {
                    val binding = fragment.view.binding
                    (binding.markerIcon as ImageView).visibility = View.INVISIBLE
                    (binding.markerShadow as ImageView).visibility = View.INVISIBLE
                }
                var useMarkedLocation = false
                // Unsaved changes block the marked-location button.
                if (!fragment.hasChanges) {
                    fragment.viewModel()
                    useMarkedLocation = LocationPickerViewModel.hasMarkedLocation()
                }
                if (useMarkedLocation) {
                    fragment.view.enableMarkedLocationButton()
                    fragment.view.setTextOnBtnUseMarkedLocation(R.string.location_apply_changes_button)
                } else {
                    fragment.view.setButtonsEnabled(false)
                }
                (pickerView.mapAdapter as DefaultMapAdapter).onReady()
                pickerView.isMapReady = true
                // A plain Handler() uses the current thread's looper, so this must run on a looper
                // thread such as main.
                Handler().postDelayed(DelayedTask(pickerView, 19, adapter), 500L)
                return Unit
            }
            26 -> {
                val imageView: View = (target as androidx.appcompat.widget.i4_2).g as AppCompatImageView
                // Scales from 0.9 to 1.0 horizontally and from 1.2 to 1.0 vertically, pivoting at
                // the horizontal centre and 80% down; fillAfter keeps the final frame.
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
                val event = p1 as NavigationEvent
                if (event is StartActivityEvent) {
                    val fragment: Fragment = target as NavigatingFragment
                    val activity = fragment.requireActivity()
                    fragment.startActivity(event.createIntent(activity))
                    fragment.requireActivity().overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                    // The current activity is closed only after the new one has been started.
                    if (event.finishCurrent) {
                        val current = fragment.requireActivity()
                        androidx.core.app.a_2.a(current)
                    }
                }
                return Unit
            }
        }
    }
}
