/*
 * Shows a consent service's details as labelled rows, where each row text is a localized label
 * joined by a space to a value taken from the description.
 */
package app.ui.views

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import app.consent.model.ConsentServiceDescription
import app.databinding.InfoRowsBinding

class ConsentServiceView(context: Context) : ConstraintLayout(context) {
    val binding: InfoRowsBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = InfoRowsBinding.inflate(inflater, this, true)
    }

    // Label followed by the resolved value, or null when there is no value
    fun resolveOptionalString(@StringRes res: Int, content: Int?) =
        content?.let { "${context.getString(res)} ${context.getString(it)}" }

    /**
     * Optional fields pass through resolveOptionalString, so a null value gives a null row text.
     * For example, a null expiry means setNameText receives null, while a present purpose id gives
     * the purpose label, a space and the resolved purpose string.
     */
    fun setContent(content: ConsentServiceDescription) = binding.run {
        infoText = resolveOptionalString(R.string.trackingoptin_sharing_service, content.header)
        setFooterText(resolveOptionalString(R.string.trackingoptin_sharing_purpose, content.purpose))
        // The privacy-policy row is always built, with the link appended as plain text after its
        // label.
        setTimeText("${context.getString(R.string.trackingoptin_sharing_privacy_policy)} ${content.policyLink}")
        setNameText(resolveOptionalString(R.string.trackingoptin_sharing_expiry, content.expiry))
        setCodeText(resolveOptionalString(R.string.trackingoptin_sharing_name, content.name))
        setStatusText(resolveOptionalString(R.string.trackingoptin_sharing_provider, content.provider))
    }
}
