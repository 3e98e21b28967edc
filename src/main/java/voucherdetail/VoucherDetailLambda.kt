/*
 * Routes several callbacks of the voucher detail screen through one Function1, with the kind field
 * choosing the handler. Kind 4 receives the voucher id paired with its details and binds the
 * details. When the voucher is filtered, kind 4 also asks the view model for the store filter, and
 * the default branch later stores the matching store list on the activity. Kind 1 reads that
 * stored list to build a centered popup, and falls back to an empty array while it is null. Kinds
 * 0, 2, 3 and 5 handle back, the terms link, an onboarding-dependent action and errors.
 */
package voucherdetail

import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.FilterType
import com.app.tgtg.model.remote.voucher.FilteredStore
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.braintreepayments.api.q_2
import java.util.Locale
import app.ui.DiscoverAction
import app.ui.MainActivityNavigator
import androidx.core.widget.TextViewCompat
import app.util.ViewUtils
import app.common.BoundedLinearLayout

// Click and observer callbacks of VoucherDetailActivity; kind selects which one runs.
class VoucherDetailLambda(
    val kind: Int,
    val activity: VoucherDetailActivity
) : Function1<Any?, Unit> {
    /**
     * Default branch of invoke: the pair is (filter response, details). The details' filter type
     * chooses whitelist or blacklist, and any other type leaves filteredStores unchanged.
     */
    private final fun handleDetailsLoaded1(it: Pair<*, *>) {
        val filterList = it.first as VoucherFilterResponse
        when ((it.second as VoucherDetails).filterType) {
            FilterType.WHITELIST -> this.activity.filteredStores = filterList.whitelist
            FilterType.BLACKLIST -> this.activity.filteredStores = filterList.blacklist
            else -> { }
        }
    }

    /**
     * Kind 4: the pair is (voucher id, details), and the id is passed on so the filter request
     * targets the same voucher.
     */
    private final fun handleDetailsLoaded2(it: Pair<*, *>) {
        val details = it.second as VoucherDetails
        this.activity.bindVoucher(details)
        if (details.filterType != FilterType.NONE) {
            this.activity.viewModel.fetchVoucherFilter((it.first as String), details)
        }
    }

    /**
     * Kind 2 does nothing unless a voucher is loaded and it has a terms link, and this check keeps
     * the !! below from throwing.
     */
    private final fun handleClick4(it: View) {
        if (this.activity.currentVoucher?.termsLink != null) {
            val voucherTermsLink = this.activity.currentVoucher!!.termsLink!!
            q_2.P(this.activity, "termsAndConditions", voucherTermsLink, R.string.webview_terms_and_condition_title)
        }
    }

    private final fun handleClick3(it: View) {
        // Kind 1 shows nothing unless a voucher is loaded and it has a country id.
        this.activity.currentVoucher?.let { voucherDetails ->
            val isAllowed = voucherDetails.filterType != FilterType.NONE
            this.activity.currentVoucher?.countryId?.let { country ->
                val countryString = Locale(/* language = */ "", /* country = */ country).displayCountry
                val filterType = this.activity.currentVoucher!!.filterType
                val voucherTitle = filterType.filterString
                val stores = this.activity.filteredStores ?: emptyArray<FilteredStore>()
                val popupView = BoundedLinearLayout(this.activity)
                val size = Point()
                this.activity.windowManager.defaultDisplay.getSize(size)
                val parentPadding = ViewUtils.dpToPx(32)
                // For example, on a 1080x1920 px display where 32 dp is 84 px, fullWidth is 996
                // and fullHeight is 1836.
                val fullWidth = size.x - parentPadding
                val fullHeight = size.y - parentPadding
                // The width is capped at 400 dp, and screens narrower than that use the full width
                // minus the padding.
                val width = if (fullWidth > ViewUtils.dpToPx(400)) ViewUtils.dpToPx(400) else fullWidth
                View.inflate(popupView.context, R.layout.voucher_detail_popup, popupView)
                popupView.maxSize = fullHeight
                val ivClose = popupView.findViewById<ImageView>(R.id.ivClose)
                val tvTerms = popupView.findViewById<TextView>(R.id.tvTerms)
                val tvStoreListTitle = popupView.findViewById<TextView>(R.id.tvStoreListTitle)
                val llStoreList = popupView.findViewById<LinearLayout>(R.id.llStoreList)
                val window = PopupWindow(/* contentView = */ popupView, /* width = */ width, /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT, /* focusable = */ true)
                ivClose.setOnClickListener { window.dismiss() }
                tvTerms.setText(this.activity.resources.getString(R.string.voucher_details_region_filtered, countryString))
                // For a NONE voucher only the region text is shown, and the title and store list
                // are hidden.
                if (isAllowed) {
                    tvStoreListTitle.setText(voucherTitle)
                    // Rows go into a popup view built on this click, so they do not pile up across
                    // openings.
                    for (element in stores) {
                        val storeName = element.name
                        TextView(this.activity).let { storeTextView ->
                            storeTextView.setText(storeName)
                            TextViewCompat.setTextAppearance(storeTextView, R.style.Body1_Black)
                            llStoreList.addView(storeTextView)
                        }
                    }
                } else {
                    tvStoreListTitle.setVisibility(View.GONE)
                    llStoreList.setVisibility(View.GONE)
                }
                window.showAtLocation(this.activity.binding.rootLayout, Gravity.CENTER, /* x = */ 0, /* y = */ 0)
                ViewUtils.showPopup(window)
            }
        }
    }

    private final fun handleClick2(it: View) {
        this.activity.onBackPressedDispatcher.onBackPressed()
    }

    private final fun handleClick1(it: View) {
        // A missing flag counts as not onboarding.
        val onboarding = this.activity.viewModel.savedStateHandle.get<Boolean>("IS_ONBOARDING") ?: false
        if (onboarding) {
            val navigator = MainActivityNavigator(this.activity)
            navigator.action = DiscoverAction.FORCE_SHOW_DISCOVER
            navigator.finishAffinity = true
            navigator.start()
        } else {
            q_2.E(this.activity, false)
        }
    }

    /**
     * kind is fixed when the object is built. p1 must have the type its branch casts to, or the
     * cast throws ClassCastException.
     */
    public override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> this.handleClick2((p1 as View))
            1 -> this.handleClick3((p1 as View))
            2 -> this.handleClick4((p1 as View))
            3 -> this.handleClick1((p1 as View))
            4 -> this.handleDetailsLoaded2((p1 as Pair<*, *>))
            // Kind 5 receives a Throwable and passes it, with the activity, to the view model.
            5 -> this.activity.viewModel.showError(this.activity, (p1 as Throwable))
            else -> this.handleDetailsLoaded1((p1 as Pair<*, *>))
        }
    }
}
