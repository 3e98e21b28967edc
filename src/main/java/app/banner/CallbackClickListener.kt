/*
 * Runs the stored callback on every click; all kind branches make the same call.
 */
package app.banner

import android.view.View

class CallbackClickListener(val kind: Int, val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> callback.invoke()
            1 -> callback.invoke()
            else -> callback.invoke()
        }
    }
}
