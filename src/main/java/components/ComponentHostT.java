/*
 * Binds the purchase_success_manufacturer_view layout to typed fields: its LinearLayout root and
 * five child views looked up by id. inflate builds the view tree and passes its root to bind,
 * which finds each child with ViewBindings.findChildViewById. bind throws as soon as any child is
 * absent; otherwise callers reach the views through the public final fields. bind casts the root,
 * so it must be a LinearLayout.
 */
package components;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * View binding of layout purchase_success_manufacturer_view: the purchase success screen of a manufacturer parcel: the parcel image, its confetti animation and the browse parcels button;
 * the parcel bounces (ivBounce) and a check icon pops in over it (ivIcon).
 */
public final class ComponentHostT implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView tophalfImage;
   public final LottieAnimationView animationView;
   public final Button btnBrowseParcels;
   public final ImageView ivIcon;
   public final View ivBounce;

   private ComponentHostT(LinearLayout rootView, ImageView tophalfImage, LottieAnimationView animationView, Button btnBrowseParcels, ImageView ivIcon, View ivBounce) {
      this.rootView = rootView;
      this.tophalfImage = tophalfImage;
      this.animationView = animationView;
      this.btnBrowseParcels = btnBrowseParcels;
      this.ivIcon = ivIcon;
      this.ivBounce = ivBounce;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ComponentHostT inflate(LayoutInflater inflater) {
      // With no parent, the root gets no layout params from a container and is attached nowhere.
      return inflate(inflater, null, false);
   }

   public static ComponentHostT inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout is inflated with attach set to false and added by hand afterwards, so the
      // returned view is always the layout's own root. When attachToParent is true, parent must be
      // non-null.
      View root = inflater.inflate(R.layout.purchase_success_manufacturer_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ComponentHostT bind(View rootView) {
      ImageView tophalfImage = ViewBindings.findChildViewById(rootView, R.id.tophalfImage);
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animationView);
      Button btnBrowseParcels = ViewBindings.findChildViewById(rootView, R.id.btnBrowseParcels);
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      View ivBounce = ViewBindings.findChildViewById(rootView, R.id.ivBounce);
      // All five views are required, so a single missing id throws with the layout's name instead
      // of leaving a null field.
      if (tophalfImage == null || animationView == null || btnBrowseParcels == null || ivIcon == null || ivBounce == null) {
         throw new NullPointerException("Missing required view in purchase_success_manufacturer_view");
      }
      return new ComponentHostT((LinearLayout) rootView, tophalfImage, animationView, btnBrowseParcels, ivIcon, ivBounce);
   }
}
