package app.ui.views

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.consent.model.ConsentStorageBodyWithLink
import databinding.SingleTextBinding
import textutils.setLinkText

class StorageDescriptionView(context: Context) : ConstraintLayout(context) {
    val binding: SingleTextBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = SingleTextBinding.inflate(inflater, this, true)
    }

    fun setContent(description: ConsentStorageBodyWithLink) {
        // The link text is built from this view's context, so resources resolve with its
        // configuration.
        binding.tvBody.setLinkText(description.getLinkText(context))
    }
}
