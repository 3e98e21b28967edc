package app.checkout

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Once the checkout sheet's dialog is shown, its bottom sheet opens fully and the fragment keeps
 * the sheet's behaviour (page changes set it half open).
 */
class DialogShowListener(
    private val fragment: EmbeddedCheckoutFragment,
    private val kind: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheet = (dialog as Dialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        fragment.bottomSheetBehavior = BottomSheetBehavior.from(sheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
