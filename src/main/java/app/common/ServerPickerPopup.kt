package app.common

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.api2.ProductionCheck
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.Server
import kotlinx.coroutines.launch

/**
 * Popup listing servers, opened by clicking the anchor view; confirming stores the choice and
 * finishes the activity.
 */
class ServerPickerPopup(val activity: Activity, view: View) {
    var popupWindow: PopupWindow? = null
    private val anchorView: View = view
    private var contentView: View? = null

    var serverGroup: RadioGroup? = null
    private var confirmButton: Button? = null
    private var cancelButton: Button? = null

    private var lastUpdated = 0L
    private var selectedIndex = 0

    init {
        anchorView.setOnClickListener {
            // cooldown
            val shouldOpenForCurrentTime = (System.currentTimeMillis() - lastUpdated) > 5000L
            // A click while the popup shows closes it, so the anchor toggles the popup.
            if (!shouldOpenForCurrentTime || popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
                return@setOnClickListener
            }
            lastUpdated = System.currentTimeMillis()
            show()
        }
        // The environment list is loaded once; the radio buttons show it when it arrives.
        (activity as ComponentActivity).lifecycleScope.launch { LoadEnvironmentsCoroutine(this@ServerPickerPopup).invoke(this) }
    }

    var servers: List<Server>? = null

    private fun show() {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated afresh on every opening, so the radio buttons are rebuilt each time.
        val popupView = inflater.inflate(R.layout.server_picker_popup, null)
        contentView = popupView

        serverGroup = popupView.findViewById(R.id.serverRadioGroup)
        confirmButton = popupView.findViewById(R.id.confirmButton)
        bindServers()

        val width = FrameLayout.LayoutParams.WRAP_CONTENT
        val height = FrameLayout.LayoutParams.WRAP_CONTENT
        val focusable = true // Set focusable to true to ensure it dismisses when clicking outside

        // Create the popup window
        popupWindow = PopupWindow(popupView, width, height, focusable)
        confirmButton?.setOnClickListener {
            val checkedId = serverGroup?.checkedRadioButtonId
            getServerIndex(checkedId)
            // Stores the checked server as the app's server setting and closes the picker.
            SelectServerAction(this, 0).invoke()
            activity.finish()
        }
        popupWindow?.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    fun bindServers() {
        // Does nothing while servers is null, leaving the group empty.
        servers?.forEachIndexed { index, server ->
            serverGroup?.apply {
                val radioButton = RadioButton(activity)
                radioButton.text = server.name
                // The list index is the radio id, which lets the checked id be read back directly
                // as an index.
                radioButton.id = index // Use the index as the ID
                radioButton.setButtonDrawable(R.drawable.radio_button_background) // custom radio button drawable
                radioButton.setPadding(ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8))
                radioButton.textSize = 14f // Set the desired text size in SP
                addView(radioButton)
            }
        }

        val currentSelectedServer = ProductionCheck.currentServer()
        // Preselects the entry whose domain matches the current server, ignoring case; with
        // duplicates the last one wins.
        servers?.forEachIndexed { index, server ->
            if (server.domain.equals(currentSelectedServer.domain, ignoreCase = true)) {
                serverGroup?.check(index)
            }
        }
    }

    private fun getServerIndex(checkedId: Int?) {
        // With no checked button, checkedRadioButtonId is -1, not null, so -1 gets stored.
        this.selectedIndex = checkedId ?: 0
    }
}
