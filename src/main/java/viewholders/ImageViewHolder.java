/*
 * Binds the purchase_success_view layout and keeps its root and eight child views. inflate builds
 * the view tree unattached, adds it to the parent only on request, and passes the root to bind.
 * bind looks up every child by id, checks them all at once, and only then builds the binding
 * through the private constructor. The class implements only ViewBinding and holds no state beyond
 * these views. Because bind throws before constructing anything if any child is missing, every
 * public field of a built instance is non-null.
 */
package viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout purchase_success_view: the purchase success screen: its content layout with the tip image, title, description, hashtag, the sharing buttons row, and the close and continue buttons.
 */
public final class ImageViewHolder implements ViewBinding {
   /**
    * Private and typed as LinearLayout so that getRoot can return the narrower type while still
    * satisfying ViewBinding.
    */
   private final LinearLayout rootView;
   public final FrameLayout clPostpurchaseSuccess;
   public final ImageView ivPostpurchaseTip;
   public final TextView title;
   public final TextView description;
   public final TextView tvHashTag;
   public final LinearLayout sharingLayout;
   public final Button btnNegative;
   public final Button btnPositive;

   private ImageViewHolder(LinearLayout rootView, FrameLayout clPostpurchaseSuccess, ImageView ivPostpurchaseTip, TextView title, TextView description, TextView tvHashTag, LinearLayout sharingLayout, Button btnNegative, Button btnPositive) {
      this.rootView = rootView;
      this.clPostpurchaseSuccess = clPostpurchaseSuccess;
      this.ivPostpurchaseTip = ivPostpurchaseTip;
      this.title = title;
      this.description = description;
      this.tvHashTag = tvHashTag;
      this.sharingLayout = sharingLayout;
      this.btnNegative = btnNegative;
      this.btnPositive = btnPositive;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * A null parent with false means the root's XML layout params are not applied until the caller
    * adds the view somewhere.
    */
   public static ImageViewHolder inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ImageViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the inflated root, not the parent, is returned and bound. The
      // parent must be non-null whenever attachToParent is true, or addView fails.
      View root = inflater.inflate(R.layout.purchase_success_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Every lookup runs before any check, so a single condition covers all eight ids.
    */
   public static ImageViewHolder bind(View rootView) {
      FrameLayout clPostpurchaseSuccess = ViewBindings.findChildViewById(rootView, R.id.clPostpurchaseSuccess);
      ImageView ivPostpurchaseTip = ViewBindings.findChildViewById(rootView, R.id.ivPostpurchaseTip);
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      TextView tvHashTag = ViewBindings.findChildViewById(rootView, R.id.tvHashTag);
      LinearLayout sharingLayout = ViewBindings.findChildViewById(rootView, R.id.sharingLayout);
      Button btnNegative = ViewBindings.findChildViewById(rootView, R.id.btnNegative);
      Button btnPositive = ViewBindings.findChildViewById(rootView, R.id.btnPositive);
      // The message names the layout but not which id was absent. A missing view is reported only
      // when the binding is built, not later at first use.
      if (clPostpurchaseSuccess == null || ivPostpurchaseTip == null || title == null || description == null || tvHashTag == null || sharingLayout == null || btnNegative == null || btnPositive == null) {
         throw new NullPointerException("Missing required view in purchase_success_view");
      }
      // The root is cast without a check; a root view that is not a LinearLayout throws
      // ClassCastException here.
      return new ImageViewHolder((LinearLayout) rootView, clPostpurchaseSuccess, ivPostpurchaseTip, title, description, tvHashTag, sharingLayout, btnNegative, btnPositive);
   }
}
