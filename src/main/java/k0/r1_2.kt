// R8 short name of androidx.compose.material.ModalBottomSheetState, used by the compiled Compose bodies; its members pass through to the library's.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "OPT_IN_USAGE_ERROR")

package k0

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State

typealias r1_2 = ModalBottomSheetState

/** The sheet's anchored-drag state. */
internal val ModalBottomSheetState.b: AnchoredDraggableState<androidx.compose.material.ModalBottomSheetValue>
    get() = anchoredDraggableState

/** The value the sheet rests at. */
internal fun <T> AnchoredDraggableState<T>.e(): T = currentValue

/** The value the sheet is heading to, read as a state. */
internal val <T> AnchoredDraggableState<T>.f: State<T>
    get() = object : State<T> {
        override val value: T get() = targetValue
    }
