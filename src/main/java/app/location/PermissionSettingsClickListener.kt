/*
 * Handles the permission dialog's settings button. It prepares the fragment for leaving through
 * prepareForSettings, opens this app's system details screen with request code 123, and then
 * dismisses the dialog. openAppSettings is fixed to true, so the location-source branch is not
 * taken.
 */
package app.location

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.app.Dialog as AppDialog

class PermissionSettingsClickListener(
    private val fragment: LocationPickerView,
    private val dialog: AppDialog
) : View.OnClickListener {
    private val openAppSettings = true

    override fun onClick(v: View) {
        val fragment = fragment
        val dialog = dialog
        if (openAppSettings) {
            val vf = fragment.viewFragment
            vf.prepareForSettings()
            val activity = vf.requireActivity()
            // The package URI points to this app's own details page, built from the hosting
            // activity's package name.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${activity.packageName}")
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The result goes to the activity, not the fragment, under request code 123, which the
            // other branch also uses.
            activity.startActivityForResult(intent, 123)
        } else {
            val vf = fragment.viewFragment
            vf.prepareForSettings()
            vf.requireActivity().startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 123)
        }
        dialog.dismiss()
    }
}
