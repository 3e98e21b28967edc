/*
 * Abstract data-binding holder for a monthly summary card: a CardView root, back and next arrows,
 * three icon images, and five text views for the month, the magic bags saved value, the original
 * value, the paid value and the telvaRex amount. The constructor only copies the views a subclass
 * passes in a fixed parameter order. inflate builds the binding from layout month_summary.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class MonthSummaryBinding extends ViewDataBinding {
 public static final int DEFAULT_VALUE;
 // CardView;
 public final CardView cardView;
 // ImageView;
 public final ImageView arrowBackView;
 // ImageView;
 public final ImageView arrowNextView;
 // ImageView;
 public final ImageView magicBagsIcon;
 // ImageView;
 public final ImageView originalValueIcon;
 // ImageView;
 public final ImageView paidValueIcon;
 // TextView;
 public final TextView magicBagsSavedValue;
 // TextView;
 public final TextView telvaRexAmount;
 // TextView;
 public final TextView monthText;
 // TextView;
 public final TextView originalValueAmount;
 // TextView;
 public final TextView paidValueAmount;

 static {
  DEFAULT_VALUE = 0x0;
 }

 /**
  * The parameters are positional and many share a type, so swapping two ImageView or TextView
  * arguments still compiles but stores the wrong view in a field.
  */
 public MonthSummaryBinding(Object bindingComponent, View rootView, CardView cardView, ImageView arrowBackView, ImageView arrowNextView, ImageView magicBagsIcon, ImageView originalValueIcon, ImageView paidValueIcon, TextView magicBagsSavedValue, TextView telvaRexAmount, TextView monthText, TextView originalValueAmount, TextView paidValueAmount) {
  super(bindingComponent, rootView, 0);
  this.cardView = cardView;
  this.arrowBackView = arrowBackView;
  this.arrowNextView = arrowNextView;
  this.magicBagsIcon = magicBagsIcon;
  this.originalValueIcon = originalValueIcon;
  this.paidValueIcon = paidValueIcon;
  this.magicBagsSavedValue = magicBagsSavedValue;
  this.telvaRexAmount = telvaRexAmount;
  this.monthText = monthText;
  this.originalValueAmount = originalValueAmount;
  this.paidValueAmount = paidValueAmount;
 }
 public static MonthSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
  return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.tgtg.R.layout.month_summary, root, attachToRoot, null);
 }
}
