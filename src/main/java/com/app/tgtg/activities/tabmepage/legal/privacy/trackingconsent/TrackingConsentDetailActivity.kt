/*
 * Shows the full description of one consent category passed in the launching intent under
 * "Details", as a column of views built in code. When the extra is missing or reads as null, the
 * screen shows a generic error toast and closes before any content is set up. Otherwise the
 * toolbar title comes from the category, and its header and each description's parts are appended
 * to the description container in the order the data lists them. Back and the toolbar button both
 * just finish.
 */
package com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.app.tgtg.R
import app.consent.model.TrackingConsentCategory
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TrackingDetailViewBinding as ToolbarBinding
import app.utils.dp
import androidx.core.text.HtmlCompat
import util.setStatusBarColor
import app.activities.injection.ActivityInjector
import androidx.core.widget.TextViewCompat
import app.ui.views.BulletTextView
import app.ui.views.ConsentServiceView
import app.ui.views.StorageDescriptionView

/**
 * TrackingConsentDetailActivity handles displaying detail text of tracking consent
 */
@AndroidEntryPoint
class TrackingConsentDetailActivity : ActivityInjector(4) {
    private lateinit var binding: ToolbarBinding

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.tracking_detail_view)
        window.setStatusBarColor(this, R.color.neutral_10)

        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Returning here skips the toolbar button listener and setupContentLayout, so only the
        // back callback is active while the screen closes.
        if (!intent.hasExtra("Details") || (intent.getParcelableExtra<TrackingConsentCategory>("Details") == null)) {
            Toast.makeText(this, getString(R.string.generic_err_undefined_error), Toast.LENGTH_SHORT).show()
            finishAfterTransition()
            return
        }

        val details = intent.getParcelableExtra<TrackingConsentCategory>("Details")
        binding.btnBack.setOnClickListener {
            finish()
        }

        val container = binding.llDescription
        // Clears whatever the layout placed in the container, so it holds only the views built
        // below.
        container.removeAllViews()

        if (details != null) {
            binding.toolbarTitle.setText(details.title)
            container.addView(createTextView(details.header))

            // For each description, its header comes first, then the link body, bullet points,
            // services and storage entries; each of these is added only when that value or list is
            // non-null.
            for (description in details.descriptions) {
                container.addView(createTextView(description.header))

                description.linkBody?.let {
                    val linkBodyView = StorageDescriptionView(this)
                    linkBodyView.setContent(it)
                    container.addView(linkBodyView)
                }

                description.bulletPoints?.forEach { bulletPoint ->
                    val bulletPointView = BulletTextView(this)
                    bulletPointView.setTitle(bulletPoint)
                    container.addView(bulletPointView)
                }

                description.serviceDescriptions?.forEach { service ->
                    val serviceView = ConsentServiceView(this)
                    serviceView.setContent(service)
                    container.addView(serviceView)
                }

                description.storageDescriptions?.forEach { storage ->
                    val storageDescriptionView = BulletTextView(this)
                    // header and body are string resources, and only the header is wrapped in
                    // bold. For example, header "Duration" and body "1 year" show as a bold
                    // "Duration" followed by "1 year". Any markup inside either string is also
                    // interpreted in legacy HTML mode.
                    val formattedString = "<b>" + getString(storage.header) + "</b> " + getString(storage.body)
                    storageDescriptionView.setContent(HtmlCompat.fromHtml(formattedString, HtmlCompat.FROM_HTML_MODE_LEGACY))
                    container.addView(storageDescriptionView)
                }
            }
            container.requestLayout()
        }
        setupContentLayout()
    }

    /**
     * type is a string resource id. Each header gets the bold green body style and a full-width
     * row with 16dp side margins, 8dp above and 6dp below.
     */
    fun createTextView(type: Int): TextView {
        val context = this
        return TextView(context).apply {
          setText(type)
          TextViewCompat.setTextAppearance(this, R.style.Body1_Bold_Green)
          layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          ).apply {
                  setMargins(16.dp, 8.dp, 16.dp, 6.dp)
              }
            }
      }

    override fun onDestroy() {
        // The callback was added without a lifecycle owner, so it is removed here to take it out
        // of the dispatcher.
        backPressedCallback.remove()
        super.onDestroy()
    }
}
