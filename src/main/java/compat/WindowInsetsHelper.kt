package compat

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/** System bar helpers for the checkout dialog, which has its own status bar look while shown. */
object WindowInsetsHelper {
    /**
     * Flips the light status bar look: the dialog clears it when shown, and the same call sets it
     * back when the dialog goes (as the pre-R branch does with the visibility flag).
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun applySystemBarsAppearance(controller: WindowInsetsController) {
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        controller.setSystemBarsAppearance(controller.systemBarsAppearance xor light, light)
    }
}
