/*
 * Shows the details of one voucher. onCreate inflates the layout, checks that each required child
 * view exists and builds a SettingsBinding from them, then hides the seven views that bindVoucher
 * later fills and fades in. The voucher arrives either as a full VoucherDetails in saved state,
 * which is bound at once before its store filter is requested, or as an id that
 * fetchVoucherDetails loads in viewModelScope. Results come back through the ViewModel's three
 * lazily created LiveData streams; observeEvent hands each event once to a VoucherDetailLambda
 * handler.
 */
package com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat as ColorResources
import com.app.tgtg.R
import com.app.tgtg.model.remote.voucher.FilteredStore
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import androidx.lifecycle.viewModelScope
import app.databinding.ToolbarBinding
import holder.ValueHolder
import androidx.lifecycle.LiveData
import app.databinding.SettingsBinding
import app.activities.injection.ActivityInjector
import kotlinx.coroutines.launch
import app.privacy.BackPressCallback
import app.ui.TimeUtil
import app.util.ViewUtils
import viewlookup.ViewLookup
import voucherdetail.fetchVoucherDetails
import voucherdetail.VoucherDetailLambda
import com.google.android.gms.internal.measurement.CoroutineUtils

class VoucherDetailActivity : ActivityInjector(14) {
    val viewModel by viewModels<VoucherDetailViewModel> {
        defaultViewModelProviderFactory
    }
    lateinit var binding: SettingsBinding
    /**
     * Added to the back-press dispatcher in onCreate and removed again in onDestroy.
     */
    private val backPressedCallback = BackPressCallback(12, this)
    var filteredStores: Array<FilteredStore>? = null
    var currentVoucher: VoucherDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; setContentView(root) below attaches it later.
        val view = layoutInflater.inflate(R.layout.voucher_detail_view, null, false)

        // Views are looked up one by one; the first missing one aborts with its resource name.
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // A view that is found but has a different type fails the cast with ClassCastException;
        // only a missing view (null) reaches missingView.
        val btnUseVoucher = ViewLookup.findChildViewById(view, R.id.btnUseVoucher) as Button?
            ?: missingView(R.id.btnUseVoucher)
        val cardView2 = ViewLookup.findChildViewById(view, R.id.cardView2) as CardView?
            ?: missingView(R.id.cardView2)
        val imageView5 = ViewLookup.findChildViewById(view, R.id.imageView5) as ImageView?
            ?: missingView(R.id.imageView5)
        val imageView6 = ViewLookup.findChildViewById(view, R.id.imageView6) as ImageView?
            ?: missingView(R.id.imageView6)
        val ivImage = ViewLookup.findChildViewById(view, R.id.ivImage) as ImageView?
            ?: missingView(R.id.ivImage)
        val ivOpen = ViewLookup.findChildViewById(view, R.id.ivOpen) as ImageView?
            ?: missingView(R.id.ivOpen)
        // The inflated root is itself the ConstraintLayout and is passed to the binding in two
        // constructor positions.
        val root = view as ConstraintLayout
        val scrollView2 = ViewLookup.findChildViewById(view, R.id.scrollView2) as ScrollView?
            ?: missingView(R.id.scrollView2)
        val textView4 = ViewLookup.findChildViewById(view, R.id.textView4) as TextView?
            ?: missingView(R.id.textView4)
        val textView5 = ViewLookup.findChildViewById(view, R.id.textView5) as TextView?
            ?: missingView(R.id.textView5)
        val textView6 = ViewLookup.findChildViewById(view, R.id.textView6) as TextView?
            ?: missingView(R.id.textView6)
        // The toolbar is looked up as a plain View and then wrapped by ToolbarBinding.bind, so its
        // inner views are reached through messagingRef.
        val toolbarView = ViewLookup.findChildViewById(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val toolbar = ToolbarBinding.bind(toolbarView)
        val tvDescription = ViewLookup.findChildViewById(view, R.id.tvDescription) as TextView?
            ?: missingView(R.id.tvDescription)
        val tvMaxPrice = ViewLookup.findChildViewById(view, R.id.tvMaxPrice) as TextView?
            ?: missingView(R.id.tvMaxPrice)
        val tvMealCount = ViewLookup.findChildViewById(view, R.id.tvMealCount) as TextView?
            ?: missingView(R.id.tvMealCount)
        val tvStatusBanner = ViewLookup.findChildViewById(view, R.id.tvStatusBanner) as TextView?
            ?: missingView(R.id.tvStatusBanner)
        val tvTermsLink = ViewLookup.findChildViewById(view, R.id.tvTermsLink) as TextView?
            ?: missingView(R.id.tvTermsLink)
        val tvValidDate = ViewLookup.findChildViewById(view, R.id.tvValidDate) as TextView?
            ?: missingView(R.id.tvValidDate)
        val tvViewAdditionalDetails =
            ViewLookup.findChildViewById(view, R.id.tvViewAdditionalDetails) as TextView?
                ?: missingView(R.id.tvViewAdditionalDetails)
        val tvVoucherTitle = ViewLookup.findChildViewById(view, R.id.tvVoucherTitle) as TextView?
            ?: missingView(R.id.tvVoucherTitle)
        val view2 = ViewLookup.findChildViewById(view, R.id.view2)
            ?: missingView(R.id.view2)
        binding = SettingsBinding(
            root, btnUseVoucher, cardView2, imageView5, imageView6, ivImage, ivOpen, root,
            scrollView2, textView4, textView5, textView6, toolbar, tvDescription, tvMaxPrice,
            tvMealCount, tvStatusBanner, tvTermsLink, tvValidDate, tvViewAdditionalDetails,
            tvVoucherTitle, view2
        )
        setContentView(root)
        ViewUtils.setStatusBarColor(window, this, R.color.neutral_10)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // A missing "show_button" counts as false, which hides saveButton with GONE so it takes no
        // space.
        val showButton = viewModel.savedStateHandle.get<Boolean>("show_button") ?: false

        // These seven views start fully transparent; bindVoucher fades the same seven in after it
        // sets their content.
        binding.reminderThree.alpha = 0f
        binding.rightColumn.alpha = 0f
        binding.reminderFour.alpha = 0f
        binding.toggleTwo.alpha = 0f
        binding.bottomColumn.alpha = 0f
        binding.reminderOne.alpha = 0f
        binding.leftColumn.alpha = 0f
        binding.saveButton.setVisibility(if (showButton) View.VISIBLE else View.GONE)
        (binding.messagingRef as ToolbarBinding).titleView.setText(R.string.voucher_details_toolbar_title)
        // Reading .value on each lazy creates its MutableLiveData on first access. The observers
        // are tied to this activity's lifecycle and are registered before either load starts
        // below.
        observeEvent(viewModel.navigationEvents.value, this, VoucherDetailLambda(4, this))
        observeEvent(
            viewModel.loadingState.value,
            this,
            VoucherDetailLambda(5, this)
        )
        observeEvent(
            viewModel.filterEvents.value,
            this,
            VoucherDetailLambda(6, this)
        )
        (binding.messagingRef as ToolbarBinding).backButton.setOnClickListener(VoucherDetailLambda(0, this)::invoke)
        binding.centerColumn.setOnClickListener(VoucherDetailLambda(1, this)::invoke)
        binding.toggleThree.setOnClickListener(VoucherDetailLambda(2, this)::invoke)
        binding.saveButton.setOnClickListener(VoucherDetailLambda(3, this)::invoke)
        // At least one of "voucher_id" or "voucher" must be in saved state. If neither is present,
        // the else branch's !! throws a NullPointerException, and a passed voucher must have a
        // non-null id.
        if (viewModel.savedStateHandle.get<String>("voucher_id") == null &&
            viewModel.savedStateHandle.get<VoucherDetails?>("voucher") != null
        ) {
            // Show the passed voucher right away, then load its store filters.
            val voucher = viewModel.savedStateHandle.get<VoucherDetails?>("voucher")!!
            bindVoucher(voucher)
            val voucher2 = viewModel.savedStateHandle.get<VoucherDetails?>("voucher")!!
            val voucherId = voucher2.id!!
            viewModel.fetchVoucherFilter(voucherId, voucher2)
        } else {
            val voucherId = viewModel.savedStateHandle.get<String?>("voucher_id")!!
            // The load runs in the ViewModel's scope, so it survives activity recreation; its
            // result arrives through the observed events rather than as a return value.
            viewModel.viewModelScope.launch { fetchVoucherDetails(viewModel, voucherId) }
        }
        // Without "show_toolbar" (default false), the toolbar is hidden and the content view is
        // animated directly instead of running setupContentLayout.
        if (viewModel.savedStateHandle.get<Boolean>("show_toolbar") ?: false) {
            setupContentLayout()
        } else {
            (binding.messagingRef as ToolbarBinding).rootLayout.setVisibility(View.GONE)
            val content = findViewById<View>(android.R.id.content)!!
            animateElements(content, content)
        }
    }

    fun bindVoucher(voucher: VoucherDetails) {
        // Fills the views from the voucher. Null text fields become "", and a null logo, state or
        // maxItemPrice leaves that view unchanged.
        currentVoucher = voucher
        voucher.logo?.let { ViewUtils.loadImage(it, binding.reminderThree as ImageView) }
        (binding.rightColumn as TextView).setText(voucher.name ?: "")
        voucher.state?.let {
            val banner = binding.reminderFour as TextView
            // Only a PENDING voucher formats its state string with the validFrom date; every other
            // state uses its string resource as is.
            if (it == VoucherState.PENDING) {
                banner.setText(banner.resources.getString(
                    it.stateString, formatDate(voucher.validFrom)
                ))
            } else {
                banner.setText(it.stateString)
            }
            banner.setBackgroundResource(it.bannerColor)
            banner.setTextColor(ColorResources.getColor(this, it.textColor))
        }
        (binding.toggleTwo as TextView).setText(voucher.shortDescription ?: "")
        (binding.bottomColumn as TextView).setText(
            resources.getQuantityString(
                R.plurals.voucher_details_number_of_meals,
                voucher.itemsLeft,
                voucher.itemsLeft
            )
        )
        voucher.maxItemPrice?.let { (binding.reminderOne as TextView).setText(CoroutineUtils.formatPrice(it)) }
        (binding.leftColumn as TextView).setText(formatDate(voucher.validTo))
        // The order of this array sets the stagger: index i starts after 50 × (i + 3) ms. So the
        // first view starts at 150 ms and the seventh at 450 ms, and with each fade lasting 200 ms
        // the last finishes at 650 ms.
        val views = arrayOf<View>(binding.reminderThree, binding.rightColumn, binding.reminderFour,
            binding.toggleTwo, binding.bottomColumn, binding.reminderOne, binding.leftColumn)
        views.forEachIndexed { index, view ->
            view.animate()
                .alpha(1f)
                .setDuration(200L)
                .setStartDelay((50 * (index + 3)).toLong())
                .start()
        }
    }

    /**
     * Returns "" for a null input. If TimeUtil.parseUtcMillis returns 0, it returns "-"; otherwise
     * it returns a localized string showing date, time and year.
     */
    fun formatDate(iso: String?): String {
        if (iso == null) return ""
        val instant = TimeUtil.parseUtcMillis(iso)
        val date = if (instant != 0L) DateUtils.formatDateTime(
            this,
            instant,
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
        )!! else "-"
        val formatted = date
        return formatted
    }

    /** Hands each event of [events] to [handler] once. */
    private fun observeEvent(events: LiveData<ValueHolder>, owner: VoucherDetailActivity, handler: (Any?) -> Unit) {
        // LiveData replays its latest value to a new observer, for example after recreation. The
        // dirty flag on the shared ValueHolder keeps an already handled event from being handled
        // again, so each event reaches handler only once.
        events.observe(owner) { holder ->
            if (!holder.dirty) {
                holder.dirty = true
                handler(holder.value)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback from the dispatcher so it no longer refers to this destroyed
        // activity.
        backPressedCallback.remove()
    }
}
