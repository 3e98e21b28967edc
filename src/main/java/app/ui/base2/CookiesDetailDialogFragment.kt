/*
 * Shows one TrackingConsentCategory, read from the "Details" argument, as a dialog sized to 90% of
 * the screen. onCreateView inflates the layout and keeps the binding, and onStart sizes the
 * window. onViewCreated fills the actions container with a header row and then, for each
 * description, its header plus any link body, bullet points, service entries and storage entries.
 * If there are no arguments, it shows a generic error toast and closes.
 */
package app.ui.base2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.consent.model.TrackingConsentCategory
import app.databinding.ButtonRowBaseBinding
import app.ui.views.BulletTextView
import app.ui.views.ConsentServiceView
import app.ui.views.StorageDescriptionView
import com.app.tgtg.R
import app.util.ViewUtils

class CookiesDetailDialogFragment : DialogFragment() {

  /**
   * Assigned in onCreateView and read in onViewCreated, which the fragment lifecycle runs
   * afterwards.
   */
  private lateinit var binding: ButtonRowBaseBinding;

  /**
   * Reads the default display's metrics through the WindowManager. onStart calls it once for each
   * dimension.
   */
  fun getScreenMetrics(context: Context): DisplayMetrics {
    var displayMetrics = DisplayMetrics();
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager;
    wm.defaultDisplay.getMetrics(displayMetrics);
    return displayMetrics;
  }

  /**
   * Builds a full-width, wrap-height bold green text row with 16dp margins on the left, top and
   * right and 6dp below.
   */
  fun createTextRow(@StringRes title: Int): TextView = TextView(requireActivity()).apply {
    setText(title)
    setTextAppearance(R.style.Body1_Bold_Green)
    layoutParams = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
      setMargins(ViewUtils.dpToPx(16), ViewUtils.dpToPx(16), ViewUtils.dpToPx(16), ViewUtils.dpToPx(6))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = DataBindingUtil.inflate<ButtonRowBaseBinding>(
    inflater,
    R.layout.cookies_detail_dialog_fragment,
    container,
    false,
  ).also {
    binding = it
  }.root

  override fun onStart() {
    super.onStart()

    // On a 1080 by 2400 screen this gives 2160 high and 972 wide; toInt truncates any fraction.
    val local_height = (getScreenMetrics(requireContext()).heightPixels * .9).toInt()
    val local_width = (getScreenMetrics(requireContext()).widthPixels * .9).toInt()

    dialog?.window?.setLayout(local_width, local_height)
    // Clears the default window background.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Get Arguments
    val arguments = this.arguments

    if (arguments != null) {
      val fromBundle = arguments.getParcelable<TrackingConsentCategory>("Details")

      val flexContainer = binding.actionsLayout
      // Emptied first so that only the rows built below remain in the container.
      flexContainer.removeAllViews()

      // A null parcel leaves the container empty but keeps the dialog open, unlike missing
      // arguments.
      if (fromBundle != null) {
        binding.actionText.setText(fromBundle.title)

        flexContainer.addView(createTextRow(fromBundle.header))

        // Within each description the row order is fixed: header, link body, bullets, services,
        // then storage. Null lists add nothing.
        fromBundle.descriptions.forEach { description ->
          val view = description
          flexContainer.addView(createTextRow(view.header))

          view.linkBody?.let { body ->
            flexContainer.addView(StorageDescriptionView(requireActivity()).apply {
              setContent(body)
            })
          }

          view.bulletPoints?.forEach { bullet ->
            flexContainer.addView(BulletTextView(requireActivity()).apply {
              setTitle(bullet)
            })
          }

          view.serviceDescriptions?.forEach { service ->
            flexContainer.addView(ConsentServiceView(requireActivity()).apply {
              setContent(service)
            })
          }

          view.storageDescriptions?.forEach { storageDesc ->
            flexContainer.addView(BulletTextView(requireActivity()).apply {
              // The storage header is wrapped in bold tags and placed before the body, and the
              // combined string is rendered as HTML.
              val combinedText = "<b>${requireContext().getString(storageDesc.header)}</b> " +
                      requireContext().getString(storageDesc.body)
              setContent(ViewUtils.fromHtml(combinedText))
            })
          }
        }

        flexContainer.requestLayout()
      }
    } else {
      // Reached only when the fragment has no arguments at all.
      Toast.makeText(
        requireContext(),
        getString(R.string.generic_err_undefined_error),
        Toast.LENGTH_SHORT,
      ).show()

      dismiss()
    }

    // Set in both branches, so the close button works even after the error path.
    binding.closeImageButton.setOnClickListener {
      dismiss()
    }
  }

  companion object {
    const val DEFAULT_ARG_INDEX = 0
  }
}
