package app.order.callbacks

import android.view.ViewGroup
import app.order.state.WhatsNextView
import f5.a_2

class ViewRemovalAdapter(
    private val status: Int,
    private val result: Any
) : a_2() {
    /**
     * Status 0 always gives 2; otherwise manufacturer views give 2 and others give 3.
     */
    override fun b(): Int = when(status) {
        0 -> 2
        else -> if ((result as WhatsNextView).isManufacturer) 2 else 3

    }
    override fun a(collection: ViewGroup, view: ViewGroup) {
        when(status) {
            // Both branches remove the view the same way.
            0 -> collection.removeView(view)
            else -> collection.removeView(view)
        }
    }
}
