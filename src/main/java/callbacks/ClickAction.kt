/*
 * Implements a Consumer whose single accept method runs one of fifteen actions, chosen by the
 * integer kind fixed at construction, against a target captured at the same time. Each branch
 * casts the target to the type it expects, so a mismatched pair throws ClassCastException only
 * when accept runs. Most branches hide a view, open a screen or forward the incoming result. The
 * fallback branch reads the result as a Boolean and rearranges a checkout fragment's payment
 * section.
 */
package callbacks

import app.checkout.FragmentClickListener
import actions.SearchTextCallback
import android.content.Intent
import app.common.CheckoutOverviewFragment
import app.common.ClickHandler
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.postpurchase.phone.DrareFenFragment
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.braintreepayments.api.q_2
import com.google.android.gms.internal.measurement.ViewExtensions
import androidx.core.util.Consumer
import app.databinding.LoyaltyStampBinding
import app.databinding.MainActivityBaseBinding
import app.discover.cards.CarouselView
import app.discover2.SeltaRiaAdapter as FlashSalesAdapter
import geo.CameraUpdateWrapper
import input.FocusChangeHandler
import app.location.LocationPickerFragment
import location.LocationPickerViewAction
import app.order.state.OrderStatusView
import app.ui.TextChangeWatcher
import app.click.ClickListenerAdapter
import widget.TextWatcherAdapter
import com.app.tgtg.activities.orderview.paymentStatusLayout

// Runs the action selected by kind against the captured target
class ClickAction:
  Consumer<Any?>
{

  /**
   * kind picks the branch in accept, and target must be of the type that branch casts to; nothing
   * checks the pair until accept is called.
   */
  constructor(kind: Int, target: Any) {
    this.kind = kind
    this.target = target
  }

  private val kind: Int
  private val target: Any

  /**
   * Only kinds 0, 1 and 11 and the fallback read result, and each casts it, so a null result
   * throws there; every other kind ignores result.
   */
  override fun accept(result: Any?) {

    // Any kind outside 0..13, negatives included, reaches the else branch and is treated as a
    // CheckoutOverviewFragment.
    when(kind) {
      0 -> {
        val act = target as FlashSalesListActivity
        // result must be a SeltaRiaItem; it is passed under the "SeltaRiaItem" extra with
        // request code 132.
        act.startActivityForResult(Intent(act, SeltaRiaItemActivity::class.java).apply { putExtra("SeltaRiaItem", result as SeltaRiaItem) }, 132)
        // The transition is set right after the launch so it applies to this activity switch.
        act.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
      }
      1 -> {
        val fragment = target as LocationPickerFragment
        fragment.locationView.setupMap(result as CameraUpdateWrapper)
        val view = fragment.locationView
        val binding = view.binding
        // The flag makes sure the two text watchers are added only once per view, since
        // addTextChangedListener stacks watchers; the click and focus listeners below are setters,
        // so setting them again replaces the previous ones.
        if (!view.listenersAttached) {
          binding.searchLayout.searchInput.addTextChangedListener(TextChangeWatcher(LocationPickerViewAction(view, 3)))
          val searchLayout = binding.searchLayout
          searchLayout.searchInput.addTextChangedListener(TextWatcherAdapter(SearchTextCallback(view, 2, searchLayout)))
          view.listenersAttached = true
        }
        val searchLayout = binding.searchLayout
        searchLayout.iconView.setOnClickListener(ClickListenerAdapter(LocationPickerViewAction(view, 4)))
        searchLayout.suggestionsList.setOnItemClickListener(com.adyen.checkout.card.d_2(1, view))
        searchLayout.searchInput.setOnFocusChangeListener(FocusChangeHandler(view, searchLayout, 1))
        searchLayout.actionButton.setOnClickListener(ClickListenerAdapter(LocationPickerViewAction(view, 5)))
        binding.backButton.setOnClickListener(com.adyen.checkout.qrcode.b_2(4, view))
      }
      // Visibility 8 is View.GONE, so the banner leaves the layout; the binding!! throws if the
      // activity has no binding yet.
      2 -> {
        (target as MainActivity).binding!!.alertBanner.visibility = 8
      }
      3 -> {
        (target as LoyaltyStampBinding).root.visibility = 8
      }
      4 -> {
        (target as MainActivityBaseBinding).postPurchasePopup.layout.visibility = 8
      }
      5 -> {
        (target as ManufacturerOrderActivity).binding.footer.paymentStatusLayout.visibility = 8
      }
      6 -> {
        (target as Function0<Any>).invoke()
      }
      7 -> {
        // The ViewPropertyAnimator fades alpha to 0 over 500 ms and starts on its own; the view
        // keeps its layout space.
        val animate = (target as LottieAnimationView).animate()
        animate.apply { this.alpha(0.0f) }.apply { this.duration = 500 }
      }
      // The payment status layout is removed from layout via View.GONE.
      8 -> {
        val deliveredCard = (target as OrderStatusView).binding.paymentStatusLayout
        deliveredCard.visibility = 8
      }
      9 -> {
        (target as DrareFenFragment).binding!!.hintText.visibility = 8
      }
      10 -> {
        CarouselView.autoAdvance(target as CarouselView)
      }
      11 -> {
        // The listener may be null.
        val listener = (target as FlashSalesAdapter).onItemClick
        listener?.accept(result as SeltaRiaItem)
      }
      12 -> {
        q_2.C(target as PaymentDetailActivity, "", false)
      }
      // The dispatcher runs any registered back callbacks, and otherwise the activity's default
      // back handling.
      13 -> {
        (target as AddVoucherActivity).onBackPressedDispatcher.onBackPressed()
      }
      else -> {
        // true shows the alternative payment option; false tries to preselect a preferred method.
        val p1 = result as Boolean
        if(p1) {
          (target as CheckoutOverviewFragment).apply {

            setPaymentOtherVisible(true)
            setPaymentMethodsVisible(false)
            // 4 is View.INVISIBLE, which keeps the button's space while hidden, and the button is
            // also made unclickable.
            binding.selectPaymentButton.visibility = 4
            binding.selectPaymentButton.isClickable = false
            // 0 is View.VISIBLE.
            binding.paymentOtherLayout.root.visibility = 0
            ViewExtensions.setOnSafeClickListener(binding.paymentOtherLayout.root, ClickHandler(this, 5))

          }
          return
        } else {
          // This takes the first method that is preferred and not CREDITCARD. For example, with a
          // preferred CREDITCARD followed by a preferred method of another type, the second is
          // chosen. A null list or no match falls through to the default layout below.
          val firstPaymentMethod: PaymentMethods? = (target as CheckoutOverviewFragment).viewModel.getPaymentMethodList()?.firstOrNull{it.isPreferred && it.paymentType != PaymentType.CREDITCARD}

          if(firstPaymentMethod!=null) {
            val paymentType = firstPaymentMethod.paymentType
            // A match whose paymentType is null changes nothing but still returns, so the default
            // layout is not applied.
            if(paymentType!=null) {
              (target as CheckoutOverviewFragment).apply {

                // The view model is given the selection before the pay button is bound to that
                // method's type.
                viewModel.setSelectedPaymentMethod(firstPaymentMethod)
                binding.paymentButton.bindPaymentType(paymentType, FragmentClickListener(this, 2))
                binding.selectPaymentButton.visibility = 8
                setPaymentOtherVisible(true)
                setPaymentMethodsVisible(false)
              }
            }
            return
          }

          // With no usable preferred method, the method list is shown, the alternative option is
          // hidden, and the pay button gets its default label from resources.
          val target2 = target as CheckoutOverviewFragment
          target2.setPaymentMethodsVisible(true)
          target2.setPaymentOtherVisible(false)
          val getstring = target2.getString(R.string.mnu_checkout_overview_pay_btn)
          target2.showPayButtonText(getstring)
          return
        }
      }
    }
  }

}
