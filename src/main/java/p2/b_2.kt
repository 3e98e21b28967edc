// R8 short name of androidx.constraintlayout.core.state.ConstraintReference and its fields, used by the compiled Compose bodies; passes through to it
package p2

import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.State

typealias b_2 = ConstraintReference

private fun field(name: String) = ConstraintReference::class.java.getDeclaredField(name).also { it.isAccessible = true }

// mLast, the last constraint set, as R8 stored the enum: its ordinal + 1 (0 for none)
var ConstraintReference.M: Int
    get() = (field("mLast").get(this) as State.Constraint?)?.let { it.ordinal + 1 } ?: 0
    set(value) = field("mLast").set(this, if (value == 0) null else State.Constraint.values()[value - 1])

// mLeftToLeft, mLeftToRight, mRightToLeft, mRightToRight; setting one is its public setter
var ConstraintReference.q: Any?
    get() = field("mLeftToLeft").get(this)
    set(value) { leftToLeft(value) }

var ConstraintReference.r: Any?
    get() = field("mLeftToRight").get(this)
    set(value) { leftToRight(value) }

var ConstraintReference.s: Any?
    get() = field("mRightToLeft").get(this)
    set(value) { rightToLeft(value) }

var ConstraintReference.t: Any?
    get() = field("mRightToRight").get(this)
    set(value) { rightToRight(value) }
