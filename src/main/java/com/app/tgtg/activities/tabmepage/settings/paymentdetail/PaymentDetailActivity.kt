/*
 * Builds the payment details screen from payment_detail_view and fills it through the view model's
 * LiveData. onCreate wires two card lists of the same kind (saved and expired) and the voucher
 * list, registers one observer per LiveData, then shows the loading animation in place of the
 * content and starts fetching payment methods and vouchers; onRestart fetches both again. A tap on
 * a card row's button goes through deleteCard to the view model with the card's list and position,
 * and the matching deletion LiveData reports back whether it worked and at which position.
 */
package com.app.tgtg.activities.tabmepage.settings.paymentdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.injection.ActivityInjector
import app.privacy.BackPressCallback
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import payment.PaymentDetailObserver
import payment.SavedCardItem
import payment.TitleViewProvider
import payment.deleteCard
import payment.fetchPaymentMethods
import payment.fetchVouchers
import voucher.VoucherItem

/**
 * The user's payment details: saved cards (expired ones apart), each with a delete button, the
 * payment types the app accepts, and the active vouchers with a way to add one.
 */
class PaymentDetailActivity : ActivityInjector(11) {
    val viewModel: PaymentDetailViewModel by viewModels()
    /**
     * Set first thing in onCreate; every observer and helper reads it, so none may run before
     * that.
     */
    lateinit var binding: Views
    /**
     * Null only until onCreate creates it; this list is wired with isSavedCard true.
     */
    var savedCardAdapter: CardListAdapter? = null
    var expiredCardAdapter: CardListAdapter? = null
    /**
     * Created with the activity so that onCreate can attach it to rvActiveVouchers directly.
     */
    val voucherAdapter = FastItemAdapter<VoucherItem>()
    private val backPressedCallback = BackPressCallback(9, this)

    /** The views the observers fill (layout payment_detail_view). */
    class Views(val root: View) {
        val scrollView: ScrollView = root.findViewById(R.id.svPaymentDetail)
        val loadingAnimation: TGTGLoadingView = root.findViewById(R.id.loadingAnimation)
        val savedCards: RecyclerView = root.findViewById(R.id.rvSavedCards)
        val expiredLayout: LinearLayout = root.findViewById(R.id.llExpiredCards)
        val expiredCards: RecyclerView = root.findViewById(R.id.rvExpiredCards)
        val emptyState: TextView = root.findViewById(R.id.tvNoSavedCards)
        val llAcceptedPaymentTypes: LinearLayout = root.findViewById(R.id.llAcceptedPaymentTypes)
        val clOtherMethods: View = root.findViewById(R.id.clOtherMethods)
        val rvActiveVouchers: RecyclerView = root.findViewById(R.id.rvActiveVouchers)
        val addVoucher: TextView = root.findViewById(R.id.tvAddVoucher)
    }

    /**
     * One list of cards: [footerAdapter] holds the rows; [setCount] drops the row at a position
     * once its card is deleted.
     */
    class CardListAdapter(val footerAdapter: ItemAdapter<SavedCardItem>) {
        /**
         * The RecyclerView gets this wrapper, while rows are added to and removed from
         * footerAdapter.
         */
        val fastAdapter = FastAdapter.with(footerAdapter)

        /**
         * The row count of footerAdapter, in the saved list as in the expired one.
         */
        val expiredCount: Int
            get() = footerAdapter.adapterItemCount

        /**
         * Removes the row at [position], which must still be in range; with three rows, removing
         * position 1 leaves two rows and the last one moves to position 1.
         */
        fun setCount(position: Int) {
            footerAdapter.remove(position)
        }

        fun clear() {
            footerAdapter.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView then attaches the root.
        binding = Views(layoutInflater.inflate(R.layout.payment_detail_view, null, false))
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)
        binding.root.findViewById<TextView>(R.id.tvToolbarTitle).setText(R.string.payment_methods_title)
        binding.root.findViewById<View>(R.id.ivToolbarBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.root.findViewById<View>(R.id.ibAction).visibility = View.GONE

        // Both lists are wired the same way and differ only in the flag that tells a delete which
        // list the card came from.
        savedCardAdapter = CardListAdapter(ItemAdapter()).also { wire(it, binding.savedCards, true) }
        expiredCardAdapter = CardListAdapter(ItemAdapter()).also { wire(it, binding.expiredCards, false) }
        binding.rvActiveVouchers.layoutManager = LinearLayoutManager(this)
        binding.rvActiveVouchers.adapter = voucherAdapter
        binding.addVoucher.setOnClickListener { startActivity(Intent(this, AddVoucherActivity::class.java)) }

        // The observers are registered before the fetches below start, and they stop with this
        // activity's lifecycle.
        viewModel.paymentMethodsState.observe(this, PaymentDetailObserver(this, 0))
        viewModel.savedCardDeleted.observe(this, PaymentDetailObserver(this, 1))
        viewModel.expiredCardDeleted.observe(this, PaymentDetailObserver(this, 2))
        viewModel.errorEvent.observe(this, PaymentDetailObserver(this, 3))
        viewModel.paymentMethodsLiveData.observe(this, PaymentDetailObserver(this, 4))
        viewModel.vouchersLiveData.observe(this, PaymentDetailObserver(this, 5))

        // The content stays hidden and the loading animation shows until the results arrive.
        binding.scrollView.visibility = View.GONE
        binding.loadingAnimation.visibility = View.VISIBLE
        // The request carries an empty list.
        viewModel.fetchPaymentMethods(PaymentMethodsRequest(arrayListOf()))
        viewModel.fetchVouchers()
        setupContentLayout()
    }

    private fun wire(list: CardListAdapter, view: RecyclerView, isSavedCard: Boolean) {
        view.layoutManager = LinearLayoutManager(this)
        view.adapter = list.fastAdapter
        list.fastAdapter.addEventHook(object : ClickEventHook<SavedCardItem>() {
            // The click hook listens on the view that TitleViewProvider picks out of each row.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = TitleViewProvider(0, null).getView(viewHolder)

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<SavedCardItem>, item: SavedCardItem) {
                // The position is the row's place in its own list at the time of the click, so the
                // row can be removed once the delete succeeds.
                deleteCard(item.paymentOption, isSavedCard, position)
            }
        })
    }

    private fun deleteCard(card: PaymentMethods, isSavedCard: Boolean, position: Int) {
        // The card's provider and identifier, plus the current user's id, identify the card to
        // delete.
        val request = DeleteCardRequest(card.paymentProvider, card.cardIdentifier, viewModel.userRepository.getUser().userId)
        viewModel.deleteCard(request, isSavedCard, position)
    }

    /** Shows the "no saved cards" line instead of the list when [isEmpty]. */
    fun setEmptyState(isEmpty: Boolean) {
        // Exactly one of the empty-state line and the saved-cards list is visible.
        binding.emptyState.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.savedCards.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /** Back on the screen (after adding a voucher): the payment methods and vouchers are fetched again. */
    override fun onRestart() {
        super.onRestart()
        // onRestart does not run on the first start, so the data is not fetched twice when the
        // screen opens.
        viewModel.fetchPaymentMethods(PaymentMethodsRequest(arrayListOf()))
        viewModel.fetchVouchers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback was added in onCreate and is removed here.
        backPressedCallback.remove()
    }
}
