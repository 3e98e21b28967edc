package app.discover2

import android.view.View

/**
 * The discover list's merged click listener (R8 kept one class for several lambdas, told apart by
 * [kind]). Kind 1: a flash sale card whose collection time ran out takes the tap and opens nothing,
 * in place of the sale's own click listener (PromoClickListener 1) that a recycled card may hold.
 */
class OrderLongClickListener(private val kind: Int) : View.OnClickListener {
    // Kind 1 is the only one the list sets: nothing opens.
    override fun onClick(view: View) = Unit
}
