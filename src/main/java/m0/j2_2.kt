// R8 short name of androidx.compose.runtime.SlotWriter and its members, used by the compiled Compose bodies; passes through to it
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package m0

import androidx.compose.runtime.SlotWriter

typealias j2_2 = SlotWriter

fun SlotWriter.i(): Int = endGroup()

fun SlotWriter.G() = skipToGroupEnd()

fun SlotWriter.k(index: Int) = ensureStarted(index)

// The private fields and recalculateMarks() that the inlined reset() touches, reached by their names
private fun SlotWriter.field(name: String) = SlotWriter::class.java.getDeclaredField(name).also { it.isAccessible = true }

private fun SlotWriter.intField(name: String): Int = field(name).getInt(this)

private fun SlotWriter.setIntField(name: String, value: Int) = field(name).setInt(this, value)

fun SlotWriter.A() {
    SlotWriter::class.java.getDeclaredMethod("recalculateMarks").also { it.isAccessible = true }.invoke(this)
}

val SlotWriter.m: Int get() = intField("insertCount")

val SlotWriter.b: IntArray get() = field("groups").get(this) as IntArray

val SlotWriter.f: Int get() = intField("groupGapLen")

var SlotWriter.r: Int
    get() = intField("currentGroup")
    set(value) = setIntField("currentGroup", value)

var SlotWriter.g: Int
    get() = intField("currentGroupEnd")
    set(value) = setIntField("currentGroupEnd", value)

var SlotWriter.h: Int
    get() = intField("currentSlot")
    set(value) = setIntField("currentSlot", value)

var SlotWriter.i: Int
    get() = intField("currentSlotEnd")
    set(value) = setIntField("currentSlotEnd", value)

var SlotWriter.n: Int
    get() = intField("nodeCount")
    set(value) = setIntField("nodeCount", value)

fun SlotWriter.c(anchor: androidx.compose.runtime.Anchor): Int = anchorIndex(anchor)

// The node slot of the group at [index]: updateNode at that group's anchor
fun SlotWriter.O(index: Int, value: Any?) = updateNode(anchor(index), value)
