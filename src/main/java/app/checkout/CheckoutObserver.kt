/*
 * Routes each observed checkout value to UI work on an EmbeddedCheckoutFragment, with caseId
 * deciding how the untyped value is cast and handled. The ids cover payment-method icons, removal
 * of a payment option, the payment-methods load state, the abort-order result, boolean payment
 * results for 4 and 5, and a Throwable for any other id. The observer keeps no state of its own;
 * it reads and writes the fragment's binding, adapter, overlay, dialog and flag fields and its
 * view model. Boolean results go through handleResult, which branches on the same caseId again.
 */
package app.checkout

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import app.common.AddressDetailsDialog
import app.common.AlertDialogBuilder
import app.common.PaymentMethodView
import app.tracking.EventParam
import app.tracking.TrackingAction
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.payment.ListOptionType
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState
import java.util.concurrent.CancellationException

class CheckoutObserver(
    private val fragment: EmbeddedCheckoutFragment,
    private val caseId: Int,
) : Observer<Any> {
    /**
     * The value must have the type its caseId expects, or the cast throws ClassCastException.
     * Binding is dereferenced with !!, so this may only run while the fragment's view binding is
     * set.
     */
    override fun onChanged(value: Any) {
        when (caseId) {
            0 -> {
                // observe payment methods -> show icons
                @Suppress("UNCHECKED_CAST")
                val methods = value as List<PaymentMethods>
                // The row is cleared first so each emission rebuilds it rather than appending to
                // icons from an earlier list.
                fragment.binding!!.llPaymentMethods.removeAllViews()
                fragment.binding!!.llPaymentMethods.visibility = View.VISIBLE
                // A set, so methods mapping to the same iconResId add one view between them.
                // HashSet keeps no order, so icon order may differ from list order.
                val iconResourceIds: MutableSet<Int> = HashSet()
                methods.forEach {
                    // Fake-door entries get a view from their first small-icon URL (null if there
                    // is none) and are added before all resource icons. Every other entry needs a
                    // non-null paymentType for the !! below.
                    if (it.paymentType == PaymentType.FAKE_DOOR) {
                        fragment.binding!!.llPaymentMethods.addView(
                            PaymentMethodView(
                                fragment.requireActivity(),
                                it.icons?.smallIcons?.firstOrNull()?.url,
                            ),
                        )
                    } else {
                        iconResourceIds.add(it.paymentType!!.iconResId)
                    }
                }

                iconResourceIds.forEach {
                    fragment.binding!!.llPaymentMethods.addView(PaymentMethodView(fragment.requireActivity(), it))
                }

                // With more than three views, the row waits until it is measured. If its width is
                // smaller than what measureText returns for the collected icon ids, all views are
                // replaced by one all-methods icon. Three or fewer views are left as they are.
                if (fragment.binding!!.llPaymentMethods.childCount > 3) {
                    fragment.binding!!.llPaymentMethods.applyWhenMeasured {
                        if (width < measureText(fragment.requireContext(), iconResourceIds)) {
                            fragment.binding!!.llPaymentMethods.apply {
                                visibility = View.VISIBLE
                                removeAllViews()
                                addView(
                                    PaymentMethodView(
                                        fragment.requireActivity(),
                                        R.drawable.payment_method_all,
                                    ),
                                )
                            }
                        }
                    }
                }
            }

            1 -> {
                // observe payment method removal -> remove and animate list
                val (removeState, index) = value as Pair<Boolean, Number>
                // The pair holds the removal result and the adapter position. A false result
                // leaves the list untouched and only shows a toast.
                if (removeState) {
                    // The removal happens between beginDelayedTransition and endTransitions on
                    // llContainer. If paymentMethodsAdapter is null, nothing is removed, but the
                    // transition is still begun and ended.
                    TransitionManager.beginDelayedTransition(fragment.binding!!.llContainer, null)
                    fragment.paymentMethodsAdapter?.let { adapter ->
                        val options = adapter.options
                        val position = index.toInt()
                        // Removing the first item also checks its neighbour: if item 1 is a banner
                        // (a HEADER row), both go, because the banner must not stay behind alone.
                        // E.g. index 0 with a banner at 1 drops rows 0 and 1 with one range
                        // notification.
                        if (position < 1) {
                            // With no following option there is no banner to remove alongside.
                            val isBannerAction = position + 1 < options.size &&
                                options[position + 1].type == ListOptionType.HEADER
                            if (isBannerAction) {
                                // Index 1 is removed before index 0, so the second removal does
                                // not hit a shifted position.
                                options.removeAt(1)
                                options.removeAt(0)
                                adapter.notifyItemRangeRemoved(0, 2)
                            } else {
                                options.removeAt(position)
                                adapter.notifyItemRemoved(position)
                            }
                        } else {
                            // A later position drops only its own row, with no banner check.
                            options.removeAt(position)
                            adapter.notifyItemRemoved(position)
                        }
                    }
                    TransitionManager.endTransitions(fragment.binding!!.llContainer)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.payment_methods_toast_unknown_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                // observe payment methods state -> handle success or show error
                when (value as PaymentMethodsState) {
                    // Only success builds the checkout content. A state not listed falls into the
                    // empty else and changes nothing.
                    PaymentMethodsState.SUCCESS -> {
                        fragment.bindCheckoutContent()
                    }

                    PaymentMethodsState.UNKNOWN -> {
                        // All three error dialogs cannot be dismissed with back. Their OK button
                        // runs DiscoverNavAction, which for codes 0, 1 and 2 alike opens the
                        // discover destination with finishAffinity set.
                        AlertDialogBuilder(fragment.requireActivity()).apply {
                            setTitle(R.string.generic_err_undefined_error)
                            setPositiveButton(android.R.string.ok)
                            isCancelable = false
                            isCanceledOnTouchOutside = true
                            setContainer(fragment.requireView())
                            onPositiveButton(DiscoverNavAction(fragment, 0))
                            show()
                        }
                    }

                    PaymentMethodsState.NO_PAYMENT_METHODS_AVAILABLE -> {
                        AlertDialogBuilder(fragment.requireActivity()).apply {
                            setTitle(R.string.checkout_payment_method_no_available_methods)
                            setPositiveButton(android.R.string.ok)
                            isCancelable = false
                            isCanceledOnTouchOutside = true
                            setContainer(fragment.requireView())
                            onPositiveButton(DiscoverNavAction(fragment, 1))
                            show()
                        }
                    }

                    PaymentMethodsState.USER_COUNTRY_NOT_SUPPORTED -> {
                        AlertDialogBuilder(fragment.requireActivity()).apply {
                            setTitle(R.string.checkout_payment_method_user_country_not_supported)
                            setPositiveButton(android.R.string.ok)
                            isCancelable = false
                            isCanceledOnTouchOutside = true
                            setContainer(fragment.requireView())
                            onPositiveButton(DiscoverNavAction(fragment, 2))
                            show()
                        }
                    }

                    else -> {}
                }
            }

            3 -> {
                // observe abort state -> handle success or show error
                val abortState = value as AbortState
                // The overlay is dismissed for every abort result, even when no user cancellation
                // is pending.
                fragment.loadingOverlay?.dismissLoading()
                // if user initiated cancellation
                if (fragment.paymentFlowCancelled) {
                    when (abortState) {
                        AbortState.SUCCESS -> {
                            fragment.showOrderCanceledPopup()
                        }

                        AbortState.ALREADY_ABORTED -> {
                            EmbeddedCheckoutFragment.showErrorPopup(fragment, R.string.cancel_order_error_already_cancelled)
                        }

                        AbortState.CANNOT_ABORT_PAID_ORDER -> {
                            EmbeddedCheckoutFragment.showErrorPopup(fragment, R.string.cancel_order_error_deadline_exceeded)
                        }

                        else -> {} // ignore errors
                    }
                    // The flag is cleared whatever the state, so each user cancellation uses up
                    // one abort result. Later results pass silently until the flag is set again.
                    fragment.paymentFlowCancelled = false
                }
            }

            4 -> {
                handleResult(value as Boolean)
            }

            5 -> {
                handleResult(value as Boolean)
            }

            else -> {
                val throwable = value as Throwable
                // A cancellation ends handling at once: the overlay stays, the flow is not reset
                // and no error is shown.
                if (throwable is CancellationException) {
                    return
                }

                fragment.loadingOverlay?.dismissLoading()
                // reset the payment flow only when no submission is marked as running
                if (!fragment.getEmbeddedViewModel().isSubmitting) {
                    fragment.resetPaymentFlow(cancelled = false)
                }

                // The flag is read above before it is cleared here, so the reset decision reflects
                // the moment of the error.
                fragment.getEmbeddedViewModel().isSubmitting = false
                fragment.animateToStep(1) // take back to initial state

                ViewUtils.showError(fragment.requireContext(), throwable)
            }
        }
    }

    /**
     * Id 4 starts payment or records that options were presented. Any other id, 5 included, only
     * shows a generic error dialog when success is true.
     */
    fun handleResult(success: Boolean) {
        when (caseId) {
            4 -> {
                // For a manufacturer, success is ignored and an address dialog is shown instead.
                // pendingPaymentDialog blocks a second dialog while one is stored, and nothing
                // happens without an activity.
                if (fragment.getEmbeddedViewModel().isManufacturer()) {
                    fragment.activity?.let { activity ->
                        if (fragment.pendingPaymentDialog == null) {
                            val dialog = AddressDetailsDialog(fragment)
                            fragment.pendingPaymentDialog = dialog
                            dialog.show(activity.supportFragmentManager, "Manufacture")
                        }
                    }
                } else {
                    if (success) {
                        try {
                            // The default method wins; otherwise the first list entry is used. A
                            // null or empty list throws, which lands in the catch below.
                            val selectedPaymentMethod = fragment.getEmbeddedViewModel().getDefaultPaymentMethod()
                                ?: fragment.getEmbeddedViewModel().getPaymentMethodList()!![0]
                            fragment.lastPaymentClickTime = System.currentTimeMillis()
                            fragment.getEmbeddedViewModel().setSelectedPaymentMethod(selectedPaymentMethod)
                            fragment.startPayment(selectedPaymentMethod)
                        } catch (e: Exception) {
                            // Any failure while choosing or starting payment is tracked with its
                            // exception. Then the overlay is dismissed, the flow is reset as not
                            // cancelled, and a toast is shown.
                            fragment.getEmbeddedViewModel().trackEvent(
                                TrackingAction.DEBUG_PAYMENT_FAILED,
                                extras = mapOf(EventParam.EXCEPTION to e)
                            )
                            fragment.loadingOverlay?.dismissLoading()
                            fragment.resetPaymentFlow(false)
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(R.string.payment_methods_toast_unknown_error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // A false result starts no payment. It only dismisses loading, stamps the
                        // click time and records that payment options were presented.
                        fragment.loadingOverlay?.dismissLoading()
                        fragment.lastPaymentClickTime = System.currentTimeMillis()
                        fragment.trackPaymentOptionsPresented()
                    }

                }
            }

            else -> {
                if (success) {
                    // Only a true result shows this dialog, whose OK button goes to discover with
                    // action code 3; false does nothing.
                    AlertDialogBuilder(fragment.requireActivity()).apply {
                        setTitle(R.string.generic_err_undefined_error)
                        setPositiveButton(android.R.string.ok)
                        isCancelable = false
                        isCanceledOnTouchOutside = true
                        setContainer(fragment.requireView())
                        onPositiveButton(DiscoverNavAction(fragment, 3))
                        show()
                    }
                }
            }
        }
    }
}
