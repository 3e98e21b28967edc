/*
 * Reacts to values from the payment detail screen's LiveData streams, with actionId picking the
 * branch. Id 0 takes a state string that may raise an alert dialog which backs out on dismiss, and
 * ids 1 and 2 take the success-and-position pair from deleting a saved or an expired card. Id 3
 * shows an error, id 4 rebuilds the screen from a payment method list, and any other id fills the
 * voucher list. Each branch casts the untyped value to the type it expects, so one instance must
 * only observe a stream of that type.
 */
package payment

import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.checkout.LayoutDispatchListener
import app.common.AlertDialogBuilder
import app.common.PaymentMethodView
import app.common.SnackBuilder
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.model.remote.payment.CardStatus
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.model.remote.voucher.response.VoucherList
import java.util.ArrayList
import app.util.ViewUtils
import voucher.VoucherItem

class PaymentDetailObserver(
    private val activity: PaymentDetailActivity,
    private val actionId: Int,
) : Observer<Any>{

    override fun onChanged(it: Any) {
        when (actionId) {
            0 -> {
                // Upper-casing makes both checks case-insensitive, so
                // "no_payment_methods_available" matches too; any other state does nothing.
                val text = (it as String).uppercase()

                if (text == "USER_COUNTRY_NOT_SUPPORTED") {
                    // BackPressCallback's when has only an else branch, so ids 0 and 1 both
                    // trigger a back press when the dialog is dismissed.
                    val dismissListener = BackPressCallback(activity, 0)
                    AlertDialogBuilder(activity).apply {
                        this.setDescription(R.string.payment_methods_alert_dialog_country_not_supported_description)
                        this.setPositiveText(android.R.string.ok)
                        this.dismissAction = dismissListener
                        this.show()
                    }
                } else if (text == "NO_PAYMENT_METHODS_AVAILABLE") {
                    val dismissListener = BackPressCallback(activity, 1)
                    AlertDialogBuilder(activity).apply {
                        this.setDescription(R.string.payment_methods_alert_dialog_no_payment_available)
                        this.setPositiveText(android.R.string.ok)
                        this.dismissAction = dismissListener
                        this.show()
                    }
                }
            }
            1 -> {
                // A failed delete only shows the toast below and leaves both adapters as they are.
                val (succeeded, position) = it as Pair<Boolean, Int>
                if (succeeded) {
                    activity.savedCardAdapter?.setCount(position)
                    val isEmpty = activity.savedCardAdapter?.footerAdapter?.adapterItemCount == 0;
                    // The empty state needs both lists at zero; a null adapter makes its
                    // comparison null == 0, which is false, so the screen is then treated as not
                    // empty.
                    activity.setEmptyState(isEmpty && activity.expiredCardAdapter?.footerAdapter?.adapterItemCount == 0)
                    SnackBuilder(activity).apply {
                        this.message = activity.getString(R.string.payment_method_snack_card_removed)
                        this.owner = this@PaymentDetailObserver.activity
                        this.show()
                    }
                } else {
                    // Show Error
                    Toast.makeText(activity, R.string.payment_methods_toast_unknown_error, Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                val (succeeded, position) = it as Pair<Boolean, Int>
                if (succeeded) {
                    activity.expiredCardAdapter?.setCount(position)

                    // Here isEmpty is computed from the expired adapter alone and drives the
                    // expired flag (no expired card left: none to flag); the empty state also
                    // needs the saved list to be empty.
                    val isEmpty = activity.expiredCardAdapter?.footerAdapter?.adapterItemCount == 0;
                    activity.setEmptyState(isEmpty && activity.savedCardAdapter?.footerAdapter?.adapterItemCount == 0)
                    // If the expired adapter is null, isEmpty is false and the flag is set to
                    // true.
                    activity.viewModel.userRepository.getUserSettings().hasExpiredPaymentMethods = !isEmpty
                    SnackBuilder(activity).apply {
                        this.message = activity.getString(R.string.payment_method_snack_card_removed)
                        this.owner = this@PaymentDetailObserver.activity
                        this.show()
                    }
                } else {
                    // Show Error
                    Toast.makeText(activity, R.string.payment_methods_toast_unknown_error, Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val exception = it as Throwable
                ViewUtils.showError(activity, exception)
            }

            4 -> {
                // Unchecked cast: a non-ArrayList value throws here, while element types are only
                // checked as each item is read.
                val paymentList = it as ArrayList<PaymentMethods>

                // Inside this let, it is the binding and shadows the observed value, which is
                // reached through paymentList.
                activity.binding.let {
                    it.scrollView.visibility = View.VISIBLE
                    it.loadingAnimation.visibility = View.GONE

                    // Both card lists are cleared first so a repeated emission replaces cards
                    // instead of appending duplicates.
                    activity.savedCardAdapter?.clear()
                    activity.expiredCardAdapter?.clear()

                    paymentList.forEach { paymentItem ->
                        // Add Adyen Saved Methods
                        if (paymentItem.providerType == "adyenSavedPaymentMethod") {

                            // Only saved-method entries become cards: EXPIRED ones go to the
                            // expired list and every other status, null included, to the saved
                            // list.
                            if (paymentItem.cardStatus == CardStatus.EXPIRED) {
                                activity.expiredCardAdapter?.footerAdapter?.add(
                                    listOf(
                                        SavedCardItem(
                                            paymentItem
                                        )
                                    )
                                )
                            } else {
                                activity.savedCardAdapter?.footerAdapter?.add(
                                    listOf(
                                        SavedCardItem(
                                            paymentItem
                                        )
                                    )
                                )
                            }
                        }
                    }
                    val expiredCardAdapter = activity.expiredCardAdapter
                    // The expired section shows only when that adapter exists and its expiredCount
                    // is at least one.
                    it.expiredLayout.isVisible =
                        expiredCardAdapter != null && expiredCardAdapter.expiredCount >= 1

                    // With an empty list the icon row is not cleared, so icons from an earlier
                    // emission stay, and clOtherMethods keeps its visibility.
                    if (paymentList.isNotEmpty()) {
                        // Set Card Icons
                        it.llAcceptedPaymentTypes.removeAllViews()
                        paymentList.forEach { paymentItem ->
                            // Add Adyen payment method icons
                            if (paymentItem.providerType == "adyenPaymentMethod") {
                                // The !! throws when an accepted-method entry has no paymentType.
                                val iconResId = paymentItem.paymentType!!.iconResId
                                val item = PaymentMethodView(activity, iconResId)
                                it.llAcceptedPaymentTypes.addView(item)
                            }
                        }
                        // Only with four or more icons is a LayoutDispatchListener registered to
                        // run on a later global layout with the full list.
                        if (it.llAcceptedPaymentTypes.childCount > 3) {
                            it.llAcceptedPaymentTypes.viewTreeObserver.addOnGlobalLayoutListener(
                                LayoutDispatchListener(
                                    it.llAcceptedPaymentTypes,
                                    activity,
                                    paymentList,
                                    9
                                )
                            )
                        }

                        // Show layouts
                        it.clOtherMethods.visibility = View.VISIBLE
                    }
                    // Show layouts
                    it.rvActiveVouchers.isVisible =
                        paymentList.any { paymentModel -> paymentModel.paymentType == PaymentType.VOUCHER }
                    // The empty state depends only on saved-method entries; for example, a list
                    // holding just accepted-method entries shows the empty state alongside the
                    // icon row.
                    activity.setEmptyState(paymentList.find { paymentModel -> paymentModel.providerType == "adyenSavedPaymentMethod" } == null)
                }
            }

            else -> {
                // Any actionId other than 0 to 4 lands here and expects a VoucherList.
                val voucherList = it as VoucherList
                // Null vouchers return from onChanged, leaving the voucher adapter as it was.
                val list = voucherList.vouchers ?: return
                val itemList =
                    list.filter { it.state == VoucherState.ACTIVE }.map { VoucherItem(it) }
                activity.voucherAdapter.run {
                    // The adapter is emptied, refilled and told that itemList.size items were
                    // inserted from position 0.
                    clear(); add(itemList); notifyItemRangeInserted(
                    0,
                    itemList.size
                )
                }

            }
        }
    }
}
