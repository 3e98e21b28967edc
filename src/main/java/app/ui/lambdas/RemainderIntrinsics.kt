/*
 * Models an edge inset equal to what remains of one set of insets after another is taken away,
 * side by side, with each side clamped at zero.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.WindowInsets as EdgeInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Insets of [included] minus those of [excluded], never below zero.
 */
class RemainderIntrinsics(
    @JvmField val included: EdgeInsets,
    @JvmField val excluded: EdgeInsets
) : EdgeInsets {

    override fun getTop(density: Density): Int {
        // Example: an included top of 48 px and an excluded top of 24 px give 24, while an
        // excluded top of 60 px gives -12, which is returned as 0.
        val top = this.included.getTop(density) - this.excluded.getTop(density)
        return if (top < 0) 0 else top
    }

    override fun getBottom(density: Density): Int {
        val bottom = this.included.getBottom(density) - this.excluded.getBottom(density)
        return if (bottom < 0) 0 else bottom
    }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        // Both operands are read for the same layout direction before subtracting.
        val left = this.included.getLeft(density, layoutDirection) - this.excluded.getLeft(density, layoutDirection)
        return if (left < 0) 0 else left
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        val right = this.included.getRight(density, layoutDirection) - this.excluded.getRight(density, layoutDirection)
        return if (right < 0) 0 else right
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val b0 = other as? RemainderIntrinsics ?: return false
        return b0.included == this.included && b0.excluded == this.excluded
    }

    override fun hashCode(): Int {
        // Order matters here as it does in equals, so swapping included and excluded gives an
        // unequal value that usually hashes differently.
        return this.excluded.hashCode() + this.included.hashCode() * 31
    }

    override fun toString(): String {
        return "(${this.included} - ${this.excluded})"
    }
}
