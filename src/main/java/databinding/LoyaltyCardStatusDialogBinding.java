/*
 * Builds the loyalty card dialog's view holder. inflate creates the layout and passes it to bind,
 * which finds all eight required children by id and then checks them together. If any is absent it
 * throws one NullPointerException, so a built binding holds no null view. The root stays private
 * and is exposed through getRoot as the FrameLayout the dialog shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView;

/**
 * View binding of layout loyalty_card_status_dialog: the order screen's loyalty card dialog: the card
 * with its stamps, title (or the ninth stamp's title), description, button, and the ninth stamp's
 * celebration and confetti animations.
 */
public final class LoyaltyCardStatusDialogBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final ImageView ivDialogClose;
   public final LoyaltyCardView cvLoyaltyCard;
   public final TextView tvDialogTitle;
   public final TextView tvDialogTitleNine;
   public final TextView tvDialogDescription;
   public final Button btnDialogSaveMore;
   public final LottieAnimationView laAnimationNine;
   public final LottieAnimationView laConfetti;

   /**
    * Private, so instances come only from bind, after every view has passed the null check.
    */
   private LoyaltyCardStatusDialogBinding(FrameLayout rootView, ImageView ivDialogClose, LoyaltyCardView cvLoyaltyCard, TextView tvDialogTitle, TextView tvDialogTitleNine, TextView tvDialogDescription, Button btnDialogSaveMore, LottieAnimationView laAnimationNine, LottieAnimationView laConfetti) {
      this.rootView = rootView;
      this.ivDialogClose = ivDialogClose;
      this.cvLoyaltyCard = cvLoyaltyCard;
      this.tvDialogTitle = tvDialogTitle;
      this.tvDialogTitleNine = tvDialogTitleNine;
      this.tvDialogDescription = tvDialogDescription;
      this.btnDialogSaveMore = btnDialogSaveMore;
      this.laAnimationNine = laAnimationNine;
      this.laConfetti = laConfetti;
   }

   /**
    * Returns the FrameLayout that hosts the dialog's content.
    */
   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static LoyaltyCardStatusDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached. When attachToParent is true the view is added to parent afterwards,
      // and a null parent then throws NullPointerException at addView.
      View root = inflater.inflate(R.layout.loyalty_card_status_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static LoyaltyCardStatusDialogBinding bind(View rootView) {
      // findChildViewById searches the root's children, so each id must sit below rootView, not on
      // the root itself.
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, R.id.ivDialogClose);
      LoyaltyCardView cvLoyaltyCard = ViewBindings.findChildViewById(rootView, R.id.cvLoyaltyCard);
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, R.id.tvDialogTitle);
      TextView tvDialogTitleNine = ViewBindings.findChildViewById(rootView, R.id.tvDialogTitleNine);
      TextView tvDialogDescription = ViewBindings.findChildViewById(rootView, R.id.tvDialogDescription);
      Button btnDialogSaveMore = ViewBindings.findChildViewById(rootView, R.id.btnDialogSaveMore);
      LottieAnimationView laAnimationNine = ViewBindings.findChildViewById(rootView, R.id.laAnimationNine);
      LottieAnimationView laConfetti = ViewBindings.findChildViewById(rootView, R.id.laConfetti);
      // Checked only after all eight lookups, so the message names the layout but not which id was
      // absent.
      if (ivDialogClose == null || cvLoyaltyCard == null || tvDialogTitle == null || tvDialogTitleNine == null || tvDialogDescription == null || btnDialogSaveMore == null || laAnimationNine == null || laConfetti == null) {
         throw new NullPointerException("Missing required view in loyalty_card_status_dialog");
      }
      // The cast expects the layout's top view to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new LoyaltyCardStatusDialogBinding((FrameLayout) rootView, ivDialogClose, cvLoyaltyCard, tvDialogTitle, tvDialogTitleNine, tvDialogDescription, btnDialogSaveMore, laAnimationNine, laConfetti);
   }
}
