package app.common

import android.view.View
import android.widget.PopupWindow
import androidx.core.util.Consumer as ResultConsumer

class PopupButtonClickAction(
    private val builder: AlertDialogBuilder,
    private val popup: PopupWindow,
    private val buttonIndex: Int
) : ResultConsumer<View> {

    /**
     * Index 0 runs the positive action and any other index the negative. The popup is dismissed
     * either way.
     */
    override fun accept(view: View) {
        if (buttonIndex == 0) {
            builder.positiveAction?.invoke()
        } else {
            builder.negativeAction?.invoke()
            builder.negativeClicked = true
        }
        popup.dismiss()
    }
}
