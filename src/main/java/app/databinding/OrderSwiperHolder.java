/*
 * Holder for an order swipe row. The constructor keeps the swiper and two status texts, and drops
 * the root, cancel button and swipeable foreground it is given. Two fields alias the swiper and
 * the incomplete-step text.
 */
package app.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.activities.orderview.OrderSwiper;

public final class OrderSwiperHolder {
  public final TextView incompleteStepText;

  public final TextView orderCompleteText;

  public final OrderSwiper swiper;

  /** The swiper and its hint under the names the swipe listener reads them by. */
  public final OrderSwiper seekBar;

  public final TextView secondaryText;

  public OrderSwiperHolder(ConstraintLayout rootView,
      Button cancelSwipeOpenedButton, OrderSwiper swiper,
      ConstraintLayout foregroundSwipeable, TextView incompleteStepText,
      TextView orderCompleteText) {
    this.swiper = swiper;
    // Same object as swiper.
    this.seekBar = swiper;
    // Same object as incompleteStepText.
    this.secondaryText = incompleteStepText;
    this.incompleteStepText = incompleteStepText;
    this.orderCompleteText = orderCompleteText;
  }
}
