package com.app.tgtg.activities.tabmepage.settings.notificationsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.app.tgtg.R

/**
 * One notification category on the notification settings screen: its title, a line about it and
 * a switch. A change the user makes reaches [onToggle] with the new state; [setToggle] does not.
 */
class NotificationToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val titleView: TextView
    private val descriptionView: TextView
    private val switch: SwitchCompat

    /** Called with the new state (a Boolean) when the user flips the switch. */
    var onToggle: ((Any?) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.notification_toggle_view, this, true)
        titleView = findViewById(R.id.tvToggleTitle)
        descriptionView = findViewById(R.id.tvToggleDescription)
        switch = findViewById(R.id.swToggle)
        switch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) onToggle?.invoke(checked)
        }
        setOnClickListener {
            switch.isChecked = !switch.isChecked
            onToggle?.invoke(switch.isChecked)
        }
    }

    val isToggled: Boolean
        get() = switch.isChecked

    /** Shows [enabled] without telling [onToggle]. */
    fun setToggle(enabled: Boolean) {
        switch.isChecked = enabled
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setDescription(description: CharSequence) {
        descriptionView.text = description
    }
}
