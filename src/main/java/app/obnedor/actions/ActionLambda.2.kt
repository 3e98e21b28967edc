package app.obnedor.actions

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.style.URLSpan
import android.view.View
import androidx.activity.DelayedAction
import androidx.recyclerview.widget.RecyclerView
import api.ApiClientFactory
import app.ui.lambdas.StringFormatter
import collectionutils.ListUtils
import collectionutils.MapFactory
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.braintreepayments.api.WebPageLauncher
import androidx.lifecycle.viewModelScope
import contact.ContactUsTopicAction
import coroutines.CoroutineScope
import coroutines.IoDispatchers
import draw.DrawCacheNode
import entries.Entry
import entries.EntryManager
import enums.EnumValuesDescriptor
import enums.EnumValuesSerializer
import fields.FieldLayoutOwner
import geometry.Bounds
import geometry.Position
import graphics.DrawSurface
import helpdesk.HelpDeskObject
import helpevents.OpenChatEvent
import helpevents.OpenContactEvent
import helpevents.OpenTopicEvent
import app.lambdas.DataValue
import app.common.AlertDialogBuilder
import app.common.WaitForThirdPartyDialog
import kinds.KindConstants
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import layout.Range
import app.main.actions.FetchAndPostResult
import app.main.actions.LoadUserProfile
import nodes.DrawParams
import nodes.NodeCoordinator
import observers.ObserverUtils
import app.banner.Banner
import app.banner.BriefOrderPopup
import app.banner.ConfirmEmailPopup
import purchase.PurchaseState
import app.repository.UserDemographicsUpdater
import runtime.InvalidationScope
import runtime.MutableValue
import runtime.Recorder
import runtime.Recording
import scrolling.ScrollMetrics
import scrolling.ScrollPosition
import selection.SelectionManager
import serialization.DescriptorFactory
import serializers.ElementsBuilder
import serializers.OwnerSerializer
import shapes.RectFactory
import sheet.CloseSheetTask
import sheet.PendingChanges
import sheet.PendingFilter
import sheet.SheetController
import sheet.SheetPosition
import snapshots.SnapshotObserver
import app.solbenia.RemoveHiddenStoreContinuation
import tabs.RefreshableTab
import tasks.CoroutineLauncher
import text.HandleKind
import text.SizeConversions
import text.TextStatus
import tracking.EventParam
import tracking.TrackingAction
import ui.StatusTarget
import ui.ValueSource
import units.PackedSize
import vectors.ValueVector
import views.ViewFlags

/**
 * One class carries many small actions; kind selects which cast of receiver and argument applies,
 * so a kind must always be built with the types its branch expects or the cast throws
 * ClassCastException.
 */
class ActionLambda : Lambda<Any?>, () -> Any? {

    @JvmField
    val kind: Int

    @JvmField
    val receiver: Any?

    @JvmField
    val argument: Any?

    constructor(receiver: Any?, kind: Int, argument: Any?) : super(0) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Same fields as the other constructor, with the state passed second; the field order differs
     * only in the parameter list.
     */
    constructor(argument: Any?, state: MutableValue<*>, kind: Int) : super(0) {
        this.kind = kind
        this.argument = argument
        this.receiver = state
    }

    @Suppress("UNCHECKED_CAST")
    fun checkCondition(): Boolean = when (kind) {
        // Short-circuits: the fallback function is invoked only while the state is false.
        0 -> (receiver as MutableValue<Boolean>).value || (argument as () -> Boolean).invoke()
        1 -> {
            (argument as StatusTarget).update(TextStatus.IDLE)
            StateChecks.isSet(receiver as MutableValue<Boolean>)
        }
        else -> {
            val sheetController = receiver as SheetController
            // Only starts closing when the sheet allows moving to the closed position
            if (sheetController.swipeState.confirmChange.invoke(SheetPosition.Closed) as Boolean) {
                CoroutineLauncher.launchTask(
                    argument as CoroutineScope,
                    null,
                    null,
                    CloseSheetTask(sheetController, null),
                    3
                )
            }
            // Reports true even when the sheet refused to move to the closed position.
            true
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun descriptor(): SerialDescriptor = when (kind) {
        28 -> DescriptorFactory.build(
            receiver as String,
            KindConstants.defaultKind,
            emptyArray<SerialDescriptor>(),
            ElementsBuilder(argument as OwnerSerializer, 1)
        )
        else -> {
            val serializer = receiver as EnumValuesSerializer
            // An overridden descriptor, when present, wins and the enum values are not inspected.
            var descriptor = serializer.overriddenDescriptor as SerialDescriptor?
            if (descriptor == null) {
                // Builds a descriptor listing every enum constant by name
                val serialName = argument as String
                val values = serializer.values as Array<Enum<*>>
                val enumDescriptor = EnumValuesDescriptor(serialName, values.size)
                descriptor = enumDescriptor
                for (value in values) {
                    // Elements are added in declaration order, so an element's index equals the
                    // constant's ordinal.
                    enumDescriptor.addElement(value.name, false)
                }
            }
            descriptor
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun perform() {
        when (kind) {
            4 -> {
                val data = argument as DataValue
                val state = receiver as MutableValue<DataValue>
                // Keeps the current value when both ranges are unchanged
                if (Range.equalsRaw(data.rangeBits, state.value.rangeBits)) {
                    val currentRange = state.value.extraRange
                    if (data.extraRange == currentRange) {
                        return
                    }
                }
                // Writing only on change avoids notifying observers of the state with an identical
                // value.
                state.value = data
            }
            8 -> {
                StringFormatter.inspect(receiver)
                val changes = argument as PendingChanges
                if (changes.owner != null) {
                    val pending = changes.pending
                    StringFormatter.inspect(receiver)
                    // Pending entries are filtered only while an owner is attached; without one
                    // nothing is removed or invalidated.
                    ListUtils.removeMatching(pending, PendingFilter(1))
                    val invalidation = changes.invalidation
                    if (invalidation != null) {
                        val scope = invalidation as InvalidationScope
                        val recorder = scope.recorder
                        if (recorder != null) {
                            recorder.invalidate(scope, null)
                        }
                    }
                }
            }
            9 -> {
                StringFormatter.inspect(argument)
                // This kind always throws, after inspecting the argument.
                throw NullPointerException()
            }
            10 -> {
                val values = receiver as ValueVector
                val recording = argument as Recording
                val count = values.count
                // Values are recorded in index order, from 0 to count - 1.
                for (index in 0 until count) {
                    val value = values.get(index)
                    (recording as Recorder).record(value)
                }
            }
            11 -> ObserverUtils.observe((receiver as SnapshotObserver).target, argument as () -> Unit)
            12 -> (receiver as Ref.ObjectRef<Any?>).element = (argument as ValueSource).read()
            13 -> {
                val drawer = receiver as DrawCacheNode
                val params = argument as DrawParams
                val scope = drawer.cacheScope
                scope.params = params
                // The result is cleared first so a stale result from an earlier build cannot
                // satisfy the check below.
                scope.result = null
                drawer.onBuildCache.invoke(scope)
                if (scope.result == null) throw IllegalStateException(
                    "DrawResult not defined, did you forget to call onDraw?"
                )
            }
            14 -> (receiver as NodeCoordinator).drawWith(argument as DrawSurface)
            15 -> {
                val state = receiver as MutableValue<Boolean>
                // Flips the state and marks the flags changed on every call, including when
                // toggled twice.
                state.value = !state.value
                (argument as ViewFlags).changed = true
            }
            17 -> {
                val manager = argument as EntryManager
                // Iterates the set of entries active at this moment; the manager processes each in
                // turn.
                for (entry in manager.activeEntries.value as Iterable<Entry>) {
                    manager.process(entry)
                }
            }
            18 -> {
                val fragment = receiver as DemographicsQuestionsFragment
                val questionId = argument as DemographicsScreens
                val vm = fragment.viewModel
                vm.trackEvent(
                    TrackingAction.TEMP_ACTION_DEMOGRAPHICS_QUESTION,
                    MapFactory.of(
                        Pair(EventParam.QUESTION, questionId.toString()),
                        Pair(EventParam.ACTION, "close")
                    )
                )
                val repository = fragment.viewModel.userRepository
                // Marks the questions as closed for the current user
                val update = UserDemographicsUpdate(
                    repository.currentUser().userId,
                    null, null, null, null, null,
                    true,
                    null, null, null, null, null
                )
                CoroutineLauncher.launchTask(
                    ApiClientFactory.createScope(IoDispatchers.dispatcher),
                    null,
                    null,
                    UserDemographicsUpdater(repository, update, null),
                    3
                )
                // The activity is finished right away, without waiting for the update coroutine to
                // complete.
                fragment.activity?.finish()
            }
            19 -> {
                val model = receiver as HelpCenterViewModel
                val helpDeskObject = argument as HelpDeskObject
                // Chooses the event from the position of the object's type
                val ordinal = helpDeskObject.type.ordinal
                // Ordinal 0 opens a topic, 1 the contact form, 2 the chat; any later ordinal sends
                // no event.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            model.sendEvent(OpenChatEvent())
                        }
                    } else {
                        model.sendEvent(OpenContactEvent())
                    }
                } else {
                    model.sendEvent(OpenTopicEvent())
                }
            }
            20 -> {
                val activity = receiver as MainActivity
                val popup = argument as BriefOrderPopup
                val order = popup.order
                // The order is selected even when it has no id, so no fetch is started for it.
                activity.viewModel.selectedOrder = order
                val orderId = order.orderId
                if (orderId != null) {
                    val vm = activity.viewModel
                    CoroutineLauncher.launchTask(
                        vm.viewModelScope,
                        IoDispatchers.dispatcher,
                        null,
                        FetchAndPostResult(vm, orderId, null),
                        2
                    )
                }
                val binding = activity.binding!!
                // The next popup is shown whether or not a fetch was launched; the binding must be
                // non-null here or this throws.
                activity.popupQueue.showNext(binding)
            }
            21 -> {
                val popup = receiver as ConfirmEmailPopup
                if (popup.confirmed) {
                    val activity = argument as MainActivity
                    val nav = activity.navigator
                    // Refresh and profile reload happen only for a confirmed email and a current
                    // tab that can refresh.
                    if (nav.currentFragment() is RefreshableTab) {
                        val subFragment = activity.navigator
                        (subFragment.currentFragment() as RefreshableTab).refresh()
                        val vm = activity.viewModel
                        CoroutineLauncher.launchTask(vm.viewModelScope, null, null, LoadUserProfile(vm, null), 3)
                    }
                }
            }
            22 -> {
                val banner = receiver as Banner
                val orderId = banner.order.orderId
                if (orderId != null) {
                    val nav = (argument as MainActivity).navigator
                    val orderType = banner.order.orderType
                    // A missing order type falls back to a magic bag order.
                    nav.openOrder(orderId, orderType ?: OrderType.MAGICBAG)
                }
                val activity = argument as MainActivity
                val popupQueue = activity.popupQueue
                val binding = activity.binding!!
                // The queue advances even when the banner order has no id and nothing was opened.
                popupQueue.showNext(binding)
            }
            24 -> {
                val activity = receiver as ContactUsActivity
                val supportRequestId = argument as String
                // Progress shows before the request is launched so the screen is busy while the
                // coroutine runs.
                activity.showProgress()
                val vm = activity.viewModel
                CoroutineLauncher.launchTask(
                    vm.viewModelScope,
                    null,
                    null,
                    ContactUsTopicAction(vm, supportRequestId, null),
                    3
                )
            }
            25 -> {
                val activity = receiver as HiddenStoresActivity
                (activity.binding.loadingView as TGTGLoadingView).visibility = View.VISIBLE
                (activity.binding.recyclerView as RecyclerView).visibility = View.GONE
                val adapter = activity.adapter
                // The list is emptied and the loading view shown before removal, so the screen
                // stays in a loading state until the coroutine reloads it.
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                val vm = activity.viewModel
                val item = argument as Item
                CoroutineLauncher.launchTask(
                    vm.viewModelScope,
                    null,
                    null,
                    RemoveHiddenStoreContinuation(vm, item, null),
                    3
                )
            }
            26 -> {
                val linkHandler = receiver as AlertDialogBuilder
                val url = (argument as URLSpan).url
                val activity = linkHandler.activity
                // The link is ignored when the dialog has no activity.
                if (activity != null) {
                    WebPageLauncher.openUrl(
                        activity,
                        "allergensCustomUrl",
                        url,
                        R.string.item_view_description_tab_text,
                        false,
                        48
                    )
                }
            }
            else -> {
                val fragment = receiver as WaitForThirdPartyDialog
                val dialog = fragment.dialog
                // Nothing happens, including tracking, once the dialog is already gone.
                if (dialog != null) {
                    val orderId = argument as String?
                    val activity = fragment.activity
                    // Lets the hosting screen react shortly after the dialog is dismissed
                    if (activity is ItemViewActivity) {
                        val itemViewActivity = fragment.activity as ItemViewActivity
                        // The delayed action runs 500 ms later on the main looper, after the
                        // dismiss below has taken effect.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(24, itemViewActivity), 500L)
                    } else if (activity is DonationActivity) {
                        val donationActivity = fragment.activity as DonationActivity
                        Handler(Looper.getMainLooper()).postDelayed(DelayedAction(21, donationActivity), 500L)
                    }
                    fragment.eventTrackingManager.trackEvent(
                        TrackingAction.ACTION_CANCEL_THIRDPARTY_PAYMENT,
                        EventParam.ORDER_ID,
                        orderId ?: ""
                    )
                    dialog.dismiss()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 6 reaches the else branch of checkCondition and is treated as the sheet-closing
            // action.
            0, 1, 6 -> checkCondition()
            2 -> {
                val scrollPosition = receiver as ScrollPosition
                // At the end of the scroll range this reports one past the last position instead
                // of the current one.
                if (scrollPosition.isAtEnd()) (argument as ScrollMetrics).lastPosition() + 1.0f
                else scrollPosition.current()
            }
            3 -> {
                var bounds = receiver as Bounds?
                if (bounds == null) {
                    val coordinates = (argument as FieldLayoutOwner).coordinates()
                    if (coordinates != null) {
                        val size = SizeConversions.toSize(coordinates.size())
                        bounds = RectFactory.fromOriginAndSize(Position.ZERO, size)
                    } else {
                        bounds = null
                    }
                }
                bounds
            }
            // Kind 27 has no own branch in perform, so it falls to the else branch and is handled
            // as the third-party payment dialog.
            4, 8, 9, 10, 11, 12, 13, 14, 15, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27 -> {
                perform()
                Unit
            }
            5 -> {
                val manager = argument as SelectionManager
                val fieldSize = ((receiver as MutableValue<*>).value as PackedSize).packed
                val result: Long
                // Empty text or no handle being dragged gives an unspecified position.
                if (manager.currentValue().text.plain.length == 0) {
                    result = Position.UNSPECIFIED
                } else {
                    val handle = manager.draggingHandle.value as HandleKind?
                    if (handle == null) {
                        result = Position.UNSPECIFIED
                    } else {
                        val rawOffset = when (handle) {
                            HandleKind.Cursor, HandleKind.SelectionStart ->
                                (manager.currentValue().rangeBits shr 32).toInt()
                            HandleKind.SelectionEnd -> Range.endOf(manager.currentValue().rangeBits)
                        }
                        var offset = manager.offsetMapping.mapOffset(rawOffset)
                        val layout = manager.fieldState?.layoutResult()?.layout
                        if (layout != null) {
                            val text = manager.fieldState?.delegate?.text
                            if (text != null) {
                                // The mapped offset is clamped into the text indices, so an offset
                                // equal to the text length becomes length - 1; empty text was
                                // already excluded above.
                                offset = offset.coerceIn(text.indices)
                                val cursorCenter = layout.cursorBounds(offset).center()
                                val state = manager.fieldState
                                val fieldCoordinates = state?.coordinates
                                if (state != null && fieldCoordinates != null) {
                                    val innerCoordinates = state.layoutResult()?.innerCoordinates
                                    if (innerCoordinates != null) {
                                        val dragPosition = manager.dragPosition.value as Position?
                                        if (dragPosition != null) {
                                            val dragX = Position.xOf(
                                                innerCoordinates.translate(fieldCoordinates, dragPosition.packed)
                                            )
                                            val line = layout.lineOf(offset)
                                            val lineStart = layout.lineStart(line)
                                            val lineEnd = layout.lineEnd(line, true)
                                            // A start past the end means the selection runs
                                            // backwards, which changes how line edge positions are
                                            // measured.
                                            val reversed = (manager.currentValue().rangeBits shr 32).toInt() >
                                                Range.endOf(manager.currentValue().rangeBits)
                                            val startX = ApiClientFactory.horizontalPosition(layout, lineStart, true, reversed)
                                            val endX = ApiClientFactory.horizontalPosition(layout, lineEnd, false, reversed)
                                            // The drag x is clamped to the line's horizontal
                                            // extent whichever edge is larger. Example: line from
                                            // 10 to 90 and drag at 120 gives 90.
                                            val clampedX = dragX.coerceIn(Math.min(startX, endX), Math.max(startX, endX))
                                            // Unspecified once the drag is more than half the size's width away from the line
                                            result = if (Math.abs(dragX - clampedX) > (fieldSize shr 32).toInt() / 2) {
                                                Position.UNSPECIFIED
                                            } else {
                                                // The clamped point uses the cursor center's y, so
                                                // the result follows the text line, not the finger's
                                                // height.
                                                fieldCoordinates.translate(
                                                    innerCoordinates,
                                                    ApiClientFactory.packPoint(clampedX, Position.yOf(cursorCenter))
                                                )
                                            }
                                        } else {
                                            result = Position.UNSPECIFIED
                                        }
                                    } else {
                                        result = Position.UNSPECIFIED
                                    }
                                } else {
                                    result = Position.UNSPECIFIED
                                }
                            } else {
                                result = Position.UNSPECIFIED
                            }
                        } else {
                            result = Position.UNSPECIFIED
                        }
                    }
                }
                Position(result)
            }
            7 -> SheetController(receiver as SheetPosition, argument as (SheetPosition) -> Boolean)
            16 -> {
                val sharedPreferences: SharedPreferences =
                    (receiver as Context).getSharedPreferences(argument as String, Context.MODE_PRIVATE)
                sharedPreferences
            }
            23 -> {
                PostPurchaseActivity.onStateChanged(receiver as PostPurchaseActivity, argument as PurchaseState)
                Unit
            }
            else -> descriptor()
        }
    }
}
