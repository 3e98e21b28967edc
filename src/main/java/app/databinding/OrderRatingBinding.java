/*
 * Turns the order_rating_module layout into typed references. inflate builds the view tree and
 * passes its root to bind. bind finds the ten required children under that root and hands them,
 * with the root, to the private constructor. Callers then reach the views through the public final
 * fields. Instances come only from bind, so every field is set once and never changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout order_rating_module: the order screen's rating module: five stars, the expiry or thank-you line, the low-rating description with its info button, the submit button, in the celebration box.
 */
public final class OrderRatingBinding implements ViewBinding {
   /**
    * Cast from the view passed to bind, so a layout whose root is not a LinearLayout fails there
    * with a ClassCastException.
    */
   private final LinearLayout rootView;
   public final LinearLayout celebrationBox;
   public final ImageView starOne;
   public final ImageView starTwo;
   public final ImageView starThree;
   public final ImageView starFour;
   public final ImageView starFive;
   public final TextView tvExpiration;
   public final TextView tvDescription;
   public final Button btnNegative;
   public final Button btnSubmit;

   /**
    * Arguments are positional and several share a type, five ImageViews in a row, so swapping two
    * of them in the call from bind still compiles but binds the wrong star.
    */
   private OrderRatingBinding(LinearLayout rootView, LinearLayout celebrationBox, ImageView starOne, ImageView starTwo, ImageView starThree, ImageView starFour, ImageView starFive, TextView tvExpiration, TextView tvDescription, Button btnNegative, Button btnSubmit) {
      this.rootView = rootView;
      this.celebrationBox = celebrationBox;
      this.starOne = starOne;
      this.starTwo = starTwo;
      this.starThree = starThree;
      this.starFour = starFour;
      this.starFive = starFive;
      this.tvExpiration = tvExpiration;
      this.tvDescription = tvDescription;
      this.btnNegative = btnNegative;
      this.btnSubmit = btnSubmit;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static OrderRatingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static OrderRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build layout params for it, and attaching is
      // done by hand below. With attachToParent true and a null parent, addView throws a
      // NullPointerException.
      View root = inflater.inflate(R.layout.order_rating_module, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static OrderRatingBinding bind(View rootView) {
      LinearLayout celebrationBox = ViewBindings.findChildViewById(rootView, R.id.celebrationBox);
      ImageView starOne = ViewBindings.findChildViewById(rootView, R.id.starOne);
      ImageView starTwo = ViewBindings.findChildViewById(rootView, R.id.starTwo);
      ImageView starThree = ViewBindings.findChildViewById(rootView, R.id.starThree);
      ImageView starFour = ViewBindings.findChildViewById(rootView, R.id.starFour);
      ImageView starFive = ViewBindings.findChildViewById(rootView, R.id.starFive);
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, R.id.tvExpiration);
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      Button btnNegative = ViewBindings.findChildViewById(rootView, R.id.btnNegative);
      Button btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
      // Every lookup runs before this single check, and the message names the layout rather than
      // the view that is absent.
      if (celebrationBox == null || starOne == null || starTwo == null || starThree == null || starFour == null || starFive == null || tvExpiration == null || tvDescription == null || btnNegative == null || btnSubmit == null) {
         throw new NullPointerException("Missing required view in order_rating_module");
      }
      return new OrderRatingBinding((LinearLayout) rootView, celebrationBox, starOne, starTwo, starThree, starFour, starFive, tvExpiration, tvDescription, btnNegative, btnSubmit);
   }
}
