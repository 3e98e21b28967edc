/*
 * Binds the post_donation_success_view layout and keeps its root and two child views. Both inflate
 * methods build the view tree without attaching it, add it to the parent only when asked, and hand
 * the root to bind. bind looks up both children by id and calls the private constructor. Because
 * bind throws when either child is missing, the public fields of a built binding are never null.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * View binding of layout post_donation_success_view: the success screen after a donation: its animation and the continue button.
 */
public final class PostDonationSuccessViewBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final LottieAnimationView animation;
   public final Button btnContinue;

   private PostDonationSuccessViewBinding(LinearLayout rootView, LottieAnimationView animation, Button btnContinue) {
      this.rootView = rootView;
      this.animation = animation;
      this.btnContinue = btnContinue;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Passes a null parent and false, so the inflated root gets no layout params from a parent.
    */
   public static PostDonationSuccessViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static PostDonationSuccessViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
      // bind needs; a true here would return the parent. The parent is added to by hand, so it
      // must not be null when attachToParent is true.
      View root = inflater.inflate(R.layout.post_donation_success_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static PostDonationSuccessViewBinding bind(View rootView) {
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, R.id.animation);
      Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
      if (animation == null || btnContinue == null) {
         throw new NullPointerException("Missing required view in post_donation_success_view");
      }
      // Assumes the layout's root is a LinearLayout; any other root makes this cast throw
      // ClassCastException.
      return new PostDonationSuccessViewBinding((LinearLayout) rootView, animation, btnContinue);
   }
}
