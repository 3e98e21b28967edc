/*
 * Shows the tracking consent dialog. It inflates a data-bound layout, wires each control to a
 * ConsentButtonClickListener or ClickDispatcher by index, sizes the window to 90% of the display,
 * and turns the privacy policy text into a link. The view model holds the consent state.
 * Dismissing with back turns tracking off, resets settings, syncs, tracks a "Back" event, then
 * calls onDismissCallback. Back is caught by a key listener set in onResume. On API 33+ it is also
 * caught by an OnBackInvokedCallback registered in onViewCreated and unregistered in onDestroy.
 */
package app.ui.base2

import analytics.EventParam
import analytics.TrackingAction
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import app.consent.model.TrackingConsentCategory
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.CookieDetailsData
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel
import compat.isApi33Plus
import app.databinding.TrackingConsentBinding2
import kotlinx.coroutines.launch
import app.discover.items.ClickDispatcher
import viewutils.formatHtmlLink
import viewutils.setLinkifiedTextDefaults

/**
 * Both callbacks are optional. onDismissCallback runs after a back dismissal and is also exposed
 * as onConsentDone. onAcceptCallback is exposed as onConsentAccepted.
 */
class TrackingConsentDialogFragment(
    val onDismissCallback: (() -> Unit)? = null,
    val onAcceptCallback: (() -> Unit)? = null,
) : BaseHiltFragment(0) {

    val viewModel: TrackingConsentViewModel by viewModels()
    /**
     * Set in onCreateView and read with !! afterwards, so any access before onCreateView throws.
     */
    private var binding: TrackingConsentBinding2? = null

    // Created on first use, only on API 33+
    private val backCallback: OnBackInvokedCallback by lazy { OnBackInvokedCallback { dismissAndTrack() } }

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.cookies_dialog_fragment, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()

        if (isApi33Plus()) {
            // Unregisters the same lazy instance that onViewCreated registered; on API 33+ this
            // creates backCallback if it was never used.
            dialog?.onBackInvokedDispatcher?.unregisterOnBackInvokedCallback(backCallback)
        }
    }

    /**
     * Reads the default display's metrics through the WindowManager service into a new
     * DisplayMetrics; onStart uses it for sizing.
     */
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val defaultDisplay = windowManager.defaultDisplay

        val displayMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics
    }

    /**
     * Tracking is switched off and settings are reset before syncTrackingState runs, and
     * refreshSettings runs only for the app-start flow. The dismiss callback fires before
     * dismiss().
     */
    fun dismissAndTrack() {
        getConsentViewModel().apply {
            setTrackingEnabled(false)
            resetTrackingSettings()
            if (isFromAppStart) {
                refreshSettings()
            }
            syncTrackingState()
            trackEvent(TrackingAction.ACTION_TRACKING_OPTIN, EventParam.OPT_IN, "Back")
        }
        onDismissCallback?.invoke()
        dismiss()
    }

    override fun onResume() {
        super.onResume()

        // Set again on each resume; DialogBackKeyListener receives this fragment so back keys
        // reach dismissAndTrack.
        dialog?.setOnKeyListener(DialogBackKeyListener(this))
    }

    override fun onStart() {
        super.onStart()
        // The dialog takes 90% of the screen in both directions
        val context = requireContext()
        // For a 1080x2400 display this gives a height of 2160 and a width of 972; toInt truncates
        // any fraction.
        val height =
            (getDisplayMetrics(context).heightPixels * 0.9).toInt()
        val context2 = requireContext()
        val width =
            (getDisplayMetrics(context2).widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, height)
        // A transparent window background leaves only the inflated layout drawn inside the 90%
        // area.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun getConsentViewModel(): TrackingConsentViewModel {
        return viewModel
    }

    // The consent buttons' names (ConsentButtonClickListener) for the view model and callbacks.
    fun viewModel(): TrackingConsentViewModel = viewModel

    val onConsentDone: (() -> Unit)? get() = onDismissCallback

    val onConsentAccepted: (() -> Unit)? get() = onAcceptCallback

    // What the two categories' detail screens list (CookieDetailsData).
    fun basicDataDescription1() = CookieDetailsData.basicDataDescription1()

    fun basicDataDescription2() = CookieDetailsData.basicDataDescription2(requireContext())

    fun marketingDescription1() = CookieDetailsData.marketingDescription1()

    fun marketingDescription2() = CookieDetailsData.marketingDescription2(requireContext())

    fun commonDescription() = CookieDetailsData.commonDescription()

    /** Shows the cookie detail of [detail] over this dialog (CookiesDetailDialogFragment reads "Details"). */
    fun launchDetailsFrag(detail: TrackingConsentCategory) {
        CookiesDetailDialogFragment().apply { arguments = bundleOf("Details" to detail) }
            .show(childFragmentManager, "COOKIES_DETAIL")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listener indices 0 to 4 map to the icon, detail text, title, secondary button and
        // primary button; the toggle uses ClickDispatcher index 1 with the binding.
        binding!!.iconView.setOnClickListener(ConsentButtonClickListener(this, 0))
        binding!!.toggle.setOnClickListener(ClickDispatcher(this, 1, binding!!))
        binding!!.detailText.setOnClickListener(ConsentButtonClickListener(this, 1))
        binding!!.titleText.setOnClickListener(ConsentButtonClickListener(this, 2))
        binding!!.secondaryButton.setOnClickListener(ConsentButtonClickListener(this, 3))
        binding!!.primaryButton.setOnClickListener(ConsentButtonClickListener(this, 4))
        // Touches outside do not cancel the dialog, so it closes only through its controls or
        // back.
        dialog?.setCanceledOnTouchOutside(false)
        binding!!.viewModel = getConsentViewModel()
        // With the view model and lifecycle owner set, the layout's bindings follow the view
        // model's state for this fragment's lifecycle.
        binding!!.lifecycleOwner = this
        val readMoreView = binding!!.bodyText
        val context = requireContext()
        val privacyPolicyLink = context.getString(R.string.default_privacy_policy_link)
        // The body text gets the full read-more string, with its privacy policy part linked to the
        // default privacy policy link string.
        setLinkifiedTextDefaults(
            readMoreView,
            formatHtmlLink(
                R.string.trackingoptin_read_more_full_privacy_policy_aug_23,
                R.string.trackingoptin_privacy_policy_link_part_aug_23,
                context,
                privacyPolicyLink,
            ),
        )

        // Only in the app-start flow, settings are refreshed in the view model's scope, so the
        // work follows the view model's lifetime rather than the view's.
        if (getConsentViewModel().isFromAppStart) {
            getConsentViewModel().run {
                viewModelScope.launch { refreshSettingsBlock() }
            }
        }

        if (isApi33Plus()) {
            // Registered only when a dialog and dispatcher exist; onDestroy unregisters the same
            // instance.
            dialog?.onBackInvokedDispatcher?.let { dispatcher ->
                dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback)
            }
        }
    }
}
