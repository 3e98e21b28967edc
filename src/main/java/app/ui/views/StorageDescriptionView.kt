/*
 * Displays a storage description as link text in a single text view, inflated from the storage
 * description layout at construction.
 */
package app.ui.views

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.consent.model.ConsentStorageBodyWithLink
import app.databinding.SingleTextBindingBase as SingleTextBinding
import com.app.tgtg.R
import textutils.setLinkText

class StorageDescriptionView(context: Context) : ConstraintLayout(context) {
    val binding: SingleTextBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.storage_description_view, this, true)
    }

    fun setContent(description: ConsentStorageBodyWithLink) {
        // The description builds its link text using this view's context, and setLinkText applies
        // it to the bound text view.
        binding.text.setLinkText(description.getLinkText(context))
    }
}
