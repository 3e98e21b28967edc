/*
 * Bundles many unrelated single-argument callbacks into one Function1, where the integer branch
 * picks the behaviour and three untyped slots carry the captured objects. The callbacks cover
 * Compose disposable effects, graphics-layer updates, scroll steps, lazy-list scroll requests,
 * text-field value syncing, selection drawing, edit and key commands with undo and redo, drawer
 * semantics, navigation, fragment lifecycle observers, map-to-range conversion, expanding a list
 * row, rating selection, and failure cleanup. invoke is the Function1 entry point: it sends
 * branches 0, 2 and 3 to createEffect and branches 12, 13, 16, 20 and any unlisted value to
 * handleFailure, and both of those switch on the same branch again. Each branch casts the captured
 * slots to the types it expects, so whoever creates an instance must pass matching objects or a
 * ClassCastException follows at call time. Branches share no state except the captured objects
 * themselves.
 */
package app.ui5

import android.graphics.Path
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.n1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.tgtg.model.remote.Order

import adapters.SubItemAdapter
import builders.CoroutineFunctions
import channels.BufferedChannel
import channels.Channel
import channels.ChannelResults
import channels.ChannelSymbols
import collections.Iterables
import collections.Lists
import common.LinkedEntry
import common.SimpleActor
import core.StateResetter
import kotlin.coroutines.EmptyCoroutineContext
import coroutineinternal.UndeliveredElements
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import databinding.ExpandableItemBinding
import delegate.TextFieldDelegate
import androidx.compose.ui.graphics.drawscope.DrawScope
import foundation.DismissAction
import foundation.SelectionActions
import foundation.StateFlags
import androidx.navigation.fragment.FragmentNavigator
import androidx.compose.ui.geometry.Offset
import geometryutil.Offsets
import gestures.ContentInViewNode
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import input.TextInputSession
import androidx.compose.foundation.interaction.MutableInteractionSource
import items.ExpandableItemView
import lazy.LazyItemProvider
import lazy.LazyState
import lazy.PinnableParent
import lazy.ScrollToItemTask
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.compose.ui.text.TextPainter
import paths.PathOps
import ranges.ValueRange
import rating.RatingHandler
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import saveable.StateHolder
import screens.SubItemActionHandler
import search.ParagraphSearch
import selection.TextFieldPreparedSelection
import semantics.SemanticsKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsSetters
import sizing.PreDrawSizeListener
import coil.size.ViewSizeResolver
import support.RuntimeHelpers
import androidx.compose.ui.text.ParagraphInfo
import text.TextRanges
import textfield.DeleteCommands
import textfield.KeyCommand
import textfield.TextFieldKeyInput
import textfield.TextFieldState

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * Shared single-argument lambda; [branch] selects which behaviour runs and
 * [captured1], [captured2] and [captured3] hold the values it captured.
 */
class ExpandToggleAction(
    val branch: Int,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the result a Compose DisposableEffect needs, for the three branches invoke routes
     * here. Branches 0 and 2 only repackage their captured values into a DisposeAction with
     * sub-tag 0 or 1; any other branch, which in practice is branch 3, runs the pinning step
     * before returning its cleanup object.
     */
    fun createEffect(scope: DisposableEffectScope): DisposableEffectResult {
        when (branch) {
            0 -> {
                // Branch 0 passes captured2 through uncast, so any type is accepted in that slot.
                val holder = captured1 as StateHolder
                val content = captured3 as ContentHolder
                return DisposeAction(0, holder, captured2, content)
            }
            2 -> {
                val state = captured1 as MutableState
                val map = captured2 as Map<*, *>
                val source = captured3 as MutableInteractionSource
                return DisposeAction(1, state, map, source)
            }
            else -> {
                // Pinning happens only while the flag in captured2 is set; the parent may be null,
                // in which case pin is skipped and null is stored. The StateResetter is returned
                // whether or not anything was pinned, so the effect has a cleanup either way.
                if (StateFlags.isSet(captured2 as MutableState)) {
                    val state = captured3 as MutableState
                    val parent = captured1 as PinnableParent?
                    parent?.pin()
                    state.value = parent
                }
                return StateResetter(1, captured3 as MutableState)
            }
        }
    }

    /**
     * Receives the Throwable (or the value standing in its place) for the failure and cancellation
     * branches that invoke forwards here, and runs the cleanup that branch captured.
     */
    fun handleFailure(e: Throwable) {
        when (branch) {
            16 -> {
                val resolver = captured1 as ViewSizeResolver
                val viewTreeObserver = captured2 as ViewTreeObserver
                val listener = captured3 as PreDrawSizeListener
                // Removing a listener from a ViewTreeObserver that is no longer alive throws
                // IllegalStateException, so a dead observer is skipped and the listener is removed
                // from the view's current observer instead.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(listener)
                } else {
                    resolver.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            12 -> {
                (captured1 as Function1<Any?, Any?>).invoke(e)
                val actor = captured2 as SimpleActor
                (actor.messageQueue as Channel).close(e)
                // hand every message still queued to the undelivered-message callback
                var unit: Unit?
                do {
                    // The drain stops once tryReceive yields no element; a queued message that is
                    // itself null also ends the loop, because getOrNull maps both cases to null.
                    val message = ChannelResults.getOrNull((actor.messageQueue as Channel).tryReceive())
                    if (message == null) {
                        unit = null
                    } else {
                        (captured3 as Function2<Any?, Any?, Any?>).invoke(message, e)
                        unit = Unit
                    }
                } while (unit != null)
            }
            20 -> {
                if (captured2 !== ChannelSymbols.noElement) {
                    val onUndeliveredElement = (captured1 as BufferedChannel).onUndeliveredElement
                    RuntimeHelpers.checkType(captured3)
                    throw NullPointerException()
                }
            }
            13 -> {
                // Lifecycle observer changes must run on the main thread, so when the dispatcher
                // reports that a dispatch is needed the removal is handed to it along with the
                // lifecycle and observer; otherwise the observer is removed immediately on the
                // current thread.
                val dispatcher = captured1 as CoroutineDispatcher
                val context = EmptyCoroutineContext.INSTANCE
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatcher.dispatch(context, n1_2(captured2 as Lifecycle, captured3 as LifecycleObserver, 1))
                } else {
                    (captured2 as Lifecycle).removeObserver(captured3 as LifecycleObserver)
                }
            }
            else -> {
                // Default path, also taken by branches with no case of their own: the captured
                // callback is run with the element in captured2. A failure inside it comes back as
                // a returned exception rather than being thrown, and is then reported through the
                // coroutine exception handling of the context in captured3.
                val function = captured1 as Function1<Any?, Any?>
                val context = captured3 as CoroutineContext
                val exception: UndeliveredElementException? =
                    UndeliveredElements.callCatching(function, captured2, null)
                if (exception != null) {
                    CoroutineFunctions.handleCoroutineException(context, exception)
                }
            }
        }
    }

    /**
     * Dispatches on branch; the return value depends on the branch: a DisposableEffectResult for
     * 0, 2 and 3, true for 5, a NavBackStackEntry or null for 14, a ValueRange for 17, and Unit
     * otherwise.
     */
    override fun invoke(o: Any?): Any? {
        when (branch) {
            0 -> return createEffect(o as DisposableEffectScope)
            1 -> {
                // Sets the layer's alpha, a uniform scale and the transform origin from three
                // Compose State objects, so the values are read each time the layer block runs.
                val layer = o as GraphicsLayerScope
                layer.alpha = ((captured1 as State).value as Number).toFloat()
                val scale = captured2 as State
                // The same scale value drives both axes, so the content scales without distortion.
                layer.scaleX = (scale.value as Number).toFloat()
                layer.scaleY = (scale.value as Number).toFloat()
                layer.transformOrigin = ((captured3 as State).value as TransformOrigin).packedValue
                return Unit
            }
            2 -> return createEffect(o as DisposableEffectScope)
            3 -> return createEffect(o as DisposableEffectScope)
            4 -> {
                val delta = (o as Number).toFloat()
                // The direction factor converts between the requested delta and the scroller's
                // sign convention: for a non-reversed node a delta of 10 becomes scrollBy(-10),
                // and a returned -6 becomes a consumed amount of 6.
                val direction = if ((captured1 as ContentInViewNode).reverseDirection) 1.0f else -1.0f
                val adjustedDelta = direction * delta
                val consumed = (captured2 as ScrollScope).scrollBy(adjustedDelta) * direction
                // With that example, 6 < 10, so the remaining distance cannot be scrolled and the
                // animation job is cancelled rather than left waiting; a full consumption of 10
                // leaves the job running.
                if (consumed < delta) {
                    val job = captured3 as Job
                    val exception = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    )
                    // Throwable.initCause may be called only once, so this fixes the cause as null
                    // and no later code can attach one.
                    exception.initCause(null)
                    job.cancel(exception)
                }
                return Unit
            }
            5 -> {
                val index = (o as Number).toInt()
                // Valid indexes are 0 up to but not including the item count; with 5 items, index
                // 7 throws "Can't scroll to index 7, it is out of bounds [0, 5)".
                val inBounds = index >= 0 && index < (captured1 as LazyItemProvider).itemCount()
                val itemProvider = captured1 as LazyItemProvider
                if (!inBounds) {
                    val message = RuntimeHelpers.stringBuilderOf("Can't scroll to index ", index, ", it is out of bounds [0, ")
                        .append(itemProvider.itemCount()).append(')').toString()
                    throw IllegalArgumentException(message)
                }
                // The scroll runs in a coroutine launched in the captured scope, so true is
                // returned before the list has actually moved.
                CoroutineFunctions.launch(
                    captured2 as CoroutineScope,
                    null,
                    null,
                    ScrollToItemTask(captured3 as LazyState, index, null),
                    3
                )
                return true
            }
            6 -> {
                // Keeps two states in step: captured2 holds the full value including selection,
                // and captured3 holds only the plain text.
                val newValue = o as TextFieldValue
                (captured2 as MutableState).value = newValue
                val textState = captured3 as MutableState
                // The comparison must happen before captured3 is overwritten on the next line.
                // Going from "ab" to "abc" fires the callback with "abc", whereas a change that
                // only moves the selection updates both states without calling it.
                val changed = (textState.value as String?) != newValue.annotatedString.text
                val annotated = newValue.annotatedString
                textState.value = annotated.text
                if (changed) {
                    (captured1 as Function1<Any?, Any?>).invoke(annotated.text)
                }
                return Unit
            }
            7 -> {
                val drawScope = o as DrawScope
                val state = captured1 as TextFieldState
                // Nothing is drawn until a layout result exists; after that the selection
                // highlight is painted first and the text on top of it.
                val layoutResult = state.layoutResult()
                if (layoutResult != null) {
                    val value = captured2 as TextFieldValue
                    val offsetMapping = captured3 as OffsetMapping
                    val canvas = drawScope.drawContext().canvas()
                    val textLayoutResult = layoutResult.value
                    val selectionPaint = state.selectionPaint
                    // draw the selection highlight before the text itself
                    if (!TextRanges.isCollapsed(value.selection)) {
                        val selection = value.selection
                        // Selection bounds are ordered with min and max and then mapped into
                        // transformed-text offsets, so a backwards selection from 8 to 3 is drawn
                        // from the mapped 3 to the mapped 8.
                        val start = offsetMapping.originalToTransformed(TextRanges.min(selection))
                        val end = offsetMapping.originalToTransformed(TextRanges.max(selection))
                        // A transformation can map both ends to the same offset, in which case no
                        // highlight is drawn even though the original selection was not collapsed.
                        if (start != end) {
                            val multiParagraph = textLayoutResult.multiParagraph
                            val inRange = start >= 0 && start <= end
                            val intrinsics = multiParagraph.intrinsics
                            // Offsets must satisfy 0 <= start <= end <= text length; anything else
                            // throws IllegalArgumentException with both values and the length in
                            // the message.
                            if (!(inRange && end <= intrinsics.annotatedString.text.length)) {
                                val message = RangeMessages.rangeMessage("Start(", start, ") or End(", end, ") is out of range [0..")
                                    .append(intrinsics.annotatedString.text.length).append("), or start > end!").toString()
                                throw IllegalArgumentException(message)
                            }
                            val path: AndroidPath
                            if (start != end) {
                                val infos = multiParagraph.paragraphInfoList
                                // The walk starts at the paragraph containing start and collects
                                // one selection path per paragraph into the path created on the
                                // next line.
                                var index = ParagraphSearch.findParagraphByIndex(start, infos)
                                path = androidx.compose.ui.graphics.a_2.g()
                                val size = infos.size
                                while (index < size) {
                                    val info = infos[index] as ParagraphInfo
                                    val startIndex = info.startIndex
                                    // Paragraphs are ordered by start index, so the first one
                                    // starting at or after end closes the walk. For paragraphs
                                    // covering 0..10, 10..20 and 20..30 and a selection 4..14, the
                                    // first two are visited and the third ends the loop.
                                    if (startIndex >= end) {
                                        break
                                    }
                                    // Empty paragraphs have no characters to highlight and are
                                    // skipped.
                                    if (startIndex != info.endIndex) {
                                        // Global offsets are converted to paragraph-local ones; a
                                        // local range outside the paragraph's characters is
                                        // treated as an internal inconsistency and raises
                                        // AssertionError.
                                        val localStart = info.toLocalIndex(start)
                                        val localEnd = info.toLocalIndex(end)
                                        val paragraph = info.paragraph
                                        val localInRange = localStart >= 0 && localStart <= localEnd
                                        val chars = paragraph.charSequence
                                        if (!localInRange || localEnd > chars.length) {
                                            val message = RangeMessages.rangeMessage("Start(", localStart, ") or End(", localEnd, ") is out of Range(0..")
                                                .append(chars.length).append("), or start > end!").toString()
                                            throw AssertionError(message)
                                        }
                                        val selectionPath = Path()
                                        val textLayout = paragraph.textLayout
                                        // The platform Layout fills selectionPath with the
                                        // highlight shape for the local range.
                                        textLayout.layout.getSelectionPath(localStart, localEnd, selectionPath)
                                        val topPadding = textLayout.topPadding
                                        // The path is moved down by the layout's top padding so
                                        // that it lines up with where the text is drawn; an empty
                                        // path is left as it is.
                                        if (topPadding != 0 && !selectionPath.isEmpty) {
                                            selectionPath.offset(0.0f, topPadding.toFloat())
                                        }
                                        val paragraphPath = AndroidPath(selectionPath)
                                        // Each paragraph path is local to its own paragraph, so it
                                        // is translated down by the paragraph's top before being
                                        // added to the combined path.
                                        val offset = Offsets.offset(0.0f, info.top)
                                        val matrix = paragraphPath.matrix
                                        matrix.reset()
                                        matrix.setTranslate(Offset.x(offset), Offset.y(offset))
                                        paragraphPath.internalPath.transform(matrix)
                                        PathOps.addPath(path, paragraphPath)
                                    }
                                    index++
                                }
                            } else {
                                path = androidx.compose.ui.graphics.a_2.g()
                            }
                            canvas.drawPath(path, selectionPaint)
                        }
                    }
                    TextPainter.paint(canvas, textLayoutResult)
                }
                return Unit
            }
            8 -> {
                val list = o as List<*>
                // The session is read from the ObjectRef when the commands arrive rather than when
                // this object is created, so a session assigned later is still used.
                TextFieldDelegate.onEditCommand(
                    list,
                    captured1 as EditProcessor,
                    captured2 as Function1<Any?, Any?>,
                    (captured3 as Ref.ObjectRef<*>).element as TextInputSession?
                )
                return Unit
            }
            9 -> {
                val prepared = o as TextFieldPreparedSelection
                // Maps each KeyCommand ordinal to a cursor or selection operation on the prepared
                // selection; unlisted ordinals do nothing.
                when ((captured1 as KeyCommand).ordinal) {
                    0 -> {
                        val fallback = SelectionActions.MOVE_LEFT
                        // cachedX is cleared by the horizontal moves, select-all and the jumps to
                        // the start and end; the line and page jumps further down leave it as it
                        // is.
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            // A collapsed cursor moves one step, while an existing selection
                            // collapses to its visually left edge instead: for 3..8 in
                            // left-to-right text the cursor goes to 3, and in right-to-left text
                            // to 8.
                            if (TextRanges.isCollapsed(prepared.selection)) {
                                fallback.invoke(prepared)
                            } else if (prepared.isLtr()) {
                                val min = TextRanges.min(prepared.selection)
                                prepared.setSelection(min, min)
                            } else {
                                val max = TextRanges.max(prepared.selection)
                                prepared.setSelection(max, max)
                            }
                        }
                    }
                    1 -> {
                        val fallback = SelectionActions.MOVE_RIGHT
                        prepared.state.cachedX = null
                        // Mirror image of the left case: for 3..8 the cursor goes to 8 in
                        // left-to-right text and to 3 in right-to-left text.
                        if (prepared.annotatedString.text.length > 0) {
                            if (TextRanges.isCollapsed(prepared.selection)) {
                                fallback.invoke(prepared)
                            } else if (prepared.isLtr()) {
                                val max = TextRanges.max(prepared.selection)
                                prepared.setSelection(max, max)
                            } else {
                                val min = TextRanges.min(prepared.selection)
                                prepared.setSelection(min, min)
                            }
                        }
                    }
                    2 -> prepared.moveCursorRightByWord()
                    3 -> prepared.moveCursorLeftByWord()
                    4 -> prepared.moveCursorNextByParagraph()
                    5 -> prepared.moveCursorPrevByParagraph()
                    6 -> prepared.moveCursorToLineStart()
                    7 -> prepared.moveCursorToLineEnd()
                    8 -> prepared.moveCursorToLineLeftSide()
                    9 -> prepared.moveCursorToLineRightSide()
                    // Line and page jumps need a layout, so they do nothing on empty text or
                    // before a layout result or layout proxy exists; -1 moves up and 1 moves down.
                    10 -> if (prepared.annotatedString.text.length > 0) {
                        val layoutResult = prepared.layoutResult
                        if (layoutResult != null) {
                            val offset = prepared.jumpByLinesOffset(layoutResult, -1)
                            prepared.setSelection(offset, offset)
                        }
                    }
                    11 -> if (prepared.annotatedString.text.length > 0) {
                        val layoutResult = prepared.layoutResult
                        if (layoutResult != null) {
                            val offset = prepared.jumpByLinesOffset(layoutResult, 1)
                            prepared.setSelection(offset, offset)
                        }
                    }
                    12 -> if (prepared.annotatedString.text.length > 0) {
                        val proxy = prepared.layoutResultProxy
                        if (proxy != null) {
                            val offset = prepared.jumpByPagesOffset(proxy, -1)
                            prepared.setSelection(offset, offset)
                        }
                    }
                    13 -> if (prepared.annotatedString.text.length > 0) {
                        val proxy = prepared.layoutResultProxy
                        if (proxy != null) {
                            val offset = prepared.jumpByPagesOffset(proxy, 1)
                            prepared.setSelection(offset, offset)
                        }
                    }
                    // Jumps to the start of the text; on empty text only cachedX is reset.
                    14 -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                    }
                    15 -> prepared.moveCursorToEnd()
                    // Clipboard commands go straight to the selection manager captured in
                    // captured2, not to the prepared selection.
                    16 -> (captured2 as TextFieldKeyInput).selectionManager.copy(false)
                    17 -> (captured2 as TextFieldKeyInput).selectionManager.paste()
                    18 -> (captured2 as TextFieldKeyInput).selectionManager.cut()
                    19 -> {
                        // deleteIfSelectedOr returns the edit commands to apply, deleting the
                        // selection if there is one and otherwise the given range; a null result
                        // means there is nothing to delete and nothing is applied.
                        val commands = prepared.deleteIfSelectedOr(SelectionActions.DELETE_PREV_CHAR)
                        if (commands != null) {
                            (captured2 as TextFieldKeyInput).applyCommands(commands)
                        }
                    }
                    20 -> {
                        val commands = prepared.deleteIfSelectedOr(SelectionActions.DELETE_NEXT_CHAR)
                        if (commands != null) {
                            (captured2 as TextFieldKeyInput).applyCommands(commands)
                        }
                    }
                    21 -> {
                        val commands = prepared.deleteIfSelectedOr(SelectionActions.DELETE_PREV_WORD)
                        if (commands != null) {
                            (captured2 as TextFieldKeyInput).applyCommands(commands)
                        }
                    }
                    22 -> {
                        val commands = prepared.deleteIfSelectedOr(DeleteCommands.DELETE_NEXT_WORD)
                        if (commands != null) {
                            (captured2 as TextFieldKeyInput).applyCommands(commands)
                        }
                    }
                    23 -> {
                        val commands = prepared.deleteIfSelectedOr(DeleteCommands.DELETE_FROM_LINE_START)
                        if (commands != null) {
                            (captured2 as TextFieldKeyInput).applyCommands(commands)
                        }
                    }
                    24 -> {
                        val commands = prepared.deleteIfSelectedOr(DeleteCommands.DELETE_TO_LINE_END)
                        if (commands != null) {
                            (captured2 as TextFieldKeyInput).applyCommands(commands)
                        }
                    }
                    25 -> {
                        prepared.state.cachedX = null
                        val text = prepared.annotatedString
                        if (text.text.length > 0) {
                            // Selects the whole text: with 5 characters the selection becomes
                            // 0..5.
                            prepared.setSelection(0, text.text.length)
                        }
                    }
                    26 -> {
                        prepared.moveCursorLeft()
                        // Each shift variant performs the plain move first, and selectMovement
                        // then turns it into an extension of the selection rather than a
                        // replacement.
                        prepared.selectMovement()
                    }
                    27 -> {
                        prepared.moveCursorRight()
                        prepared.selectMovement()
                    }
                    28 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val layoutResult = prepared.layoutResult
                            if (layoutResult != null) {
                                val offset = prepared.jumpByLinesOffset(layoutResult, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    29 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val layoutResult = prepared.layoutResult
                            if (layoutResult != null) {
                                val offset = prepared.jumpByLinesOffset(layoutResult, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    30 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val proxy = prepared.layoutResultProxy
                            if (proxy != null) {
                                val offset = prepared.jumpByPagesOffset(proxy, -1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    31 -> {
                        if (prepared.annotatedString.text.length > 0) {
                            val proxy = prepared.layoutResultProxy
                            if (proxy != null) {
                                val offset = prepared.jumpByPagesOffset(proxy, 1)
                                prepared.setSelection(offset, offset)
                            }
                        }
                        prepared.selectMovement()
                    }
                    32 -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            prepared.setSelection(0, 0)
                        }
                        prepared.selectMovement()
                    }
                    33 -> {
                        prepared.moveCursorToEnd()
                        prepared.selectMovement()
                    }
                    34 -> {
                        prepared.moveCursorLeftByWord()
                        prepared.selectMovement()
                    }
                    35 -> {
                        prepared.moveCursorRightByWord()
                        prepared.selectMovement()
                    }
                    36 -> {
                        prepared.moveCursorNextByParagraph()
                        prepared.selectMovement()
                    }
                    37 -> {
                        prepared.moveCursorPrevByParagraph()
                        prepared.selectMovement()
                    }
                    38 -> {
                        prepared.moveCursorToLineStart()
                        prepared.selectMovement()
                    }
                    39 -> {
                        prepared.moveCursorToLineEnd()
                        prepared.selectMovement()
                    }
                    40 -> {
                        prepared.moveCursorToLineLeftSide()
                        prepared.selectMovement()
                    }
                    41 -> {
                        prepared.moveCursorToLineRightSide()
                        prepared.selectMovement()
                    }
                    42 -> {
                        prepared.state.cachedX = null
                        if (prepared.annotatedString.text.length > 0) {
                            // Collapses onto the selection's end rather than its maximum, so a
                            // backwards selection from 8 to 3 collapses to 3.
                            val end = TextRanges.end(prepared.selection)
                            prepared.setSelection(end, end)
                        }
                    }
                    43 -> {
                        val keyInput = captured2 as TextFieldKeyInput
                        // Multi-line fields commit a newline at cursor position 1 after the
                        // inserted text; single-line fields insert nothing and clear the captured
                        // flag instead, which the flag's owner can read after this call.
                        if (!keyInput.singleLine) {
                            keyInput.applyCommands(Lists.listOf(CommitTextCommand("\n", 1)))
                        } else {
                            (captured3 as Ref.BooleanRef).element = false
                        }
                    }
                    44 -> {
                        val keyInput = captured2 as TextFieldKeyInput
                        if (!keyInput.singleLine) {
                            keyInput.applyCommands(Lists.listOf(CommitTextCommand("\t", 1)))
                        } else {
                            (captured3 as Ref.BooleanRef).element = false
                        }
                    }
                    45 -> {
                        // undo: snapshot the current value, then step back one entry
                        val keyInput = captured2 as TextFieldKeyInput
                        var result: TextFieldValue? = null
                        val undoManager = keyInput.undoManager
                        if (undoManager != null) {
                            val selection = prepared.selection
                            // The current value is snapshotted before stepping back, so unsaved
                            // edits become the top entry that gets undone.
                            undoManager.makeSnapshot(
                                TextFieldValue.copyOf(prepared.value, prepared.annotatedString, selection, 4)
                            )
                        }
                        val manager = keyInput.undoManager
                        if (manager != null) {
                            val undoEntry = manager.undoStack
                            if (undoEntry != null) {
                                // Undo needs an entry below the top: with an undo stack of B on
                                // top of A, B moves onto the redo stack, storedCharacters drops by
                                // B's text length and A is emitted. A stack holding a single entry
                                // changes nothing and emits nothing.
                                val previous = undoEntry.next as LinkedEntry?
                                if (previous != null) {
                                    manager.undoStack = previous
                                    manager.storedCharacters -= (undoEntry.value as TextFieldValue).annotatedString.text.length
                                    val current = undoEntry.value as TextFieldValue
                                    val redoEntry = manager.redoStack
                                    manager.redoStack = LinkedEntry(redoEntry, current)
                                    result = previous.value as TextFieldValue
                                }
                            }
                            if (result != null) {
                                keyInput.onValueChange.invoke(result)
                            }
                        }
                    }
                    46 -> {
                        // redo: move the latest redo entry back onto the undo stack
                        val keyInput = captured2 as TextFieldKeyInput
                        var result: TextFieldValue? = null
                        val undoManager = keyInput.undoManager
                        if (undoManager != null) {
                            val redoEntry = undoManager.redoStack
                            if (redoEntry != null) {
                                // Redo pops the top redo entry, pushes it back onto the undo stack
                                // and adds its length to storedCharacters, reversing the
                                // bookkeeping of undo; an empty redo stack emits nothing.
                                undoManager.redoStack = redoEntry.next as LinkedEntry?
                                val restored = redoEntry.value as TextFieldValue
                                val undoEntry = undoManager.undoStack
                                undoManager.undoStack = LinkedEntry(undoEntry, restored)
                                val stored = undoManager.storedCharacters
                                undoManager.storedCharacters =
                                    (redoEntry.value as TextFieldValue).annotatedString.text.length + stored
                                result = redoEntry.value as TextFieldValue
                            }
                            if (result != null) {
                                keyInput.onValueChange.invoke(result)
                            }
                        }
                    }
                    else -> {
                    }
                }
                return Unit
            }
            10 -> {
                val receiver = o as SemanticsPropertyReceiver
                val title = captured1 as String
                // Sets the pane title for accessibility from captured1.
                SemanticsKeys.paneTitle.setValue(receiver, SemanticsSetters.delegatedProperties[2], title)
                val drawerState = captured2 as DrawerState
                // A dismiss action is offered only while the drawer is currently open; it closes
                // the drawer using the captured coroutine scope.
                if ((drawerState.anchoredState.currentValue() as DrawerValue) == DrawerValue.Open) {
                    val scope = captured3 as CoroutineScope
                    SemanticsSetters.dismiss(receiver, DismissAction(drawerState, 6, scope))
                }
                return Unit
            }
            12 -> {
                handleFailure(o as Throwable)
                return Unit
            }
            13 -> {
                handleFailure(o as Throwable)
                return Unit
            }
            14 -> {
                val entry = o as NavBackStackEntry
                // Navigates one back-stack entry. A null result from the navigator, or an entry
                // without a destination, gives null; landing on the same destination reuses the
                // entry as it is.
                var result: Any? = null
                val destination = entry.destination as? NavDestination
                if (destination != null) {
                    val navigator = captured1 as Navigator
                    val arguments = entry.arguments()
                    val navOptions = captured2 as NavOptions?
                    RuntimeHelpers.checkType(captured3)
                    val navigated = navigator.navigate(destination, arguments, navOptions)
                    if (navigated != null) {
                        result = if (navigated == destination) {
                            entry
                        } else {
                            // When the navigator lands on a different destination, a new entry is
                            // created for it, with that destination's default arguments added to
                            // the original entry's arguments.
                            navigator.state().createBackStackEntry(navigated, navigated.addInDefaultArgs(entry.arguments()))
                        }
                    }
                }
                return result
            }
            15 -> {
                // A null owner means the fragment's view lifecycle is gone, so nothing is
                // registered.
                if (o as LifecycleOwner? != null) {
                    val navigator = captured1 as FragmentNavigator
                    val entriesToPop = navigator.entriesToPop()
                    val fragment = captured2 as Fragment
                    // Fragments whose tag is queued to be popped get no observer, and the observer
                    // is added only once the view lifecycle is at least CREATED.
                    if (!Iterables.contains(entriesToPop, fragment.tag)) {
                        val lifecycle = fragment.viewLifecycleOwner.lifecycle
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                            lifecycle.addObserver(
                                navigator.fragmentObserver.invoke(captured3 as NavBackStackEntry) as LifecycleObserver
                            )
                        }
                    }
                }
                return Unit
            }
            16 -> {
                handleFailure(o as Throwable)
                return Unit
            }
            17 -> {
                val map = o as Map<*, *>
                // Builds a value within a range from three map entries named by the captured keys:
                // with keys "a", "b" and "c" mapped to 1, 5 and 3 the result is ValueRange(3,
                // 1..5). A missing or non-integer entry makes the cast throw, and start greater
                // than end gives an empty range without any check.
                val start = map[captured1 as String] as Int
                val end = map[captured2 as String] as Int
                val range = IntRange(start, end)
                val value = map[captured3 as String] as Int
                return ValueRange(value, range)
            }
            18 -> {
                o as View
                val itemView = captured1 as ExpandableItemView
                val subItemActionListener = itemView.subItemActionListener
                // Expanding the row first tells the listener, if any, and then swaps the summary
                // and label for the sub-item list.
                if (subItemActionListener != null) {
                    (subItemActionListener as SubItemActionHandler).onExpandChanged(true)
                }
                val binding = captured2 as ExpandableItemBinding
                (binding.subItemsContainer as ConstraintLayout).visibility = View.VISIBLE
                (binding.summaryLayout as LinearLayout).visibility = View.GONE
                (binding.expandLabel as TextView).visibility = View.GONE
                // Each expansion installs a fresh adapter and layout manager on the list.
                val adapter = SubItemAdapter(itemView.subItemActionListener)
                (binding.subItemsList as RecyclerView).adapter = adapter
                itemView.context
                val manager = LinearLayoutManager(1, false)
                (binding.subItemsList as RecyclerView).layoutManager = manager
                val listItems = captured3 as ArrayList<Any?>
                // The adapter's backing list is cleared and refilled from the captured items, and
                // notifyDataSetChanged is used because the whole content is replaced at once.
                val items = adapter.items
                (items.value as ArrayList<Any?>).clear()
                (items.value as ArrayList<Any?>).addAll(listItems)
                adapter.notifyDataSetChanged()
                return Unit
            }
            19 -> {
                val rating = (o as Number).toInt()
                // Taps are ignored once the order is rated; otherwise the rating is stored in the
                // state first and then passed to the handler.
                if (!(captured1 as Order).isRated) {
                    (captured2 as MutableState).value = rating
                    RatingHandler.selectRating(captured3 as RatingHandler, rating)
                }
                return Unit
            }
            20 -> {
                handleFailure(o as Throwable)
                return Unit
            }
            else -> {
                handleFailure(o as Throwable)
                return Unit
            }
        }
    }
}
