/*
 * Holds fifteen view references under generic names, filled by one of three constructors for three
 * different screens. The first is a form with a Lottie animation, text input and loading view. The
 * second is a card built from CardViews, texts, images and LinearLayouts. The third is a
 * coordinator screen with an app bar, list, loyalty card, message bar, error view, search bar and
 * two LoyaltyStampBinding objects. A field holds a different kind of view depending on which
 * constructor ran, so a reader must know which one built the instance.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView;
import com.app.tgtg.customview.DiscoverLocationView;
import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.customview.MessageBarView;
import com.app.tgtg.customview.SearchAndFilterView;
import com.app.tgtg.customview.TGTGLoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ViewReferences {
   /**
    * The outermost container in every variant: a ConstraintLayout, CardView or CoordinatorLayout.
    */
   public final ViewGroup root;
   public final View primaryView;
   /**
    * A TextView in the form and card variants, and a RecyclerView in the coordinator one.
    */
   public final View contentLayout;
   /**
    * Typed Object: it holds an ImageView in two variants and a LoyaltyStampBinding in the third.
    */
   public final Object iconView;
   public final View titleView;
   public final View subtitleView;
   public final View inputField;
   /**
    * A ScrollView, LinearLayout or FrameLayout depending on the constructor.
    */
   public final ViewGroup scrollContainer;
   public final View footerView;
   public final View labelView;
   public final View valueView;
   public final View badgeView;
   public final View thumbnailView;
   public final View captionView;
   /**
    * Typed Object: it holds a TextView, a plain View or a LoyaltyStampBinding depending on the
    * constructor.
    */
   public final Object extraView;

   /**
    * Form variant: the parameter order differs from the field order, e.g. the ImageButton goes to
    * badgeView and the TextInputEditText to inputField; thumbnailView gets the second
    * ConstraintLayout and footerView the loading view.
    */
   public ViewReferences(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, ImageButton imageButton, ImageView imageView, TextView textView, TextView textView2, TextInputEditText textInputEditText, ScrollView scrollView, TextView textView3, TextView textView4, TextView textView5, ConstraintLayout constraintLayout2, TGTGLoadingView tGTGLoadingView, TextView textView6, TextView textView7) {
      this.root = constraintLayout;
      this.primaryView = lottieAnimationView;
      this.badgeView = imageButton;
      this.iconView = imageView;
      this.contentLayout = textView;
      this.titleView = textView2;
      this.inputField = textInputEditText;
      this.scrollContainer = scrollView;
      this.subtitleView = textView3;
      this.labelView = textView4;
      this.valueView = textView5;
      this.thumbnailView = constraintLayout2;
      this.footerView = tGTGLoadingView;
      this.captionView = textView6;
      this.extraView = textView7;
   }

   /**
    * Card variant: the outer CardView becomes root and the inner one primaryView; inputField and
    * scrollContainer get LinearLayouts, and extraView gets a plain View.
    */
   public ViewReferences(CardView cardView, CardView cardView2, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, LinearLayout linearLayout2, ImageView imageView, LinearLayout linearLayout3, ImageView imageView2, TextView textView4, TextView textView5, View view, ImageView imageView3, TextView textView6) {
      this.root = cardView;
      this.primaryView = cardView2;
      this.contentLayout = textView;
      this.badgeView = linearLayout;
      this.titleView = textView2;
      this.subtitleView = textView3;
      this.inputField = linearLayout2;
      this.iconView = imageView;
      this.scrollContainer = linearLayout3;
      this.thumbnailView = imageView2;
      this.labelView = textView4;
      this.valueView = textView5;
      this.extraView = view;
      this.footerView = imageView3;
      this.captionView = textView6;
   }

   /**
    * Coordinator variant: the outer CoordinatorLayout is root and the inner one goes to
    * subtitleView; the two LoyaltyStampBinding objects go to iconView and extraView, the only
    * Object-typed fields.
    */
   public ViewReferences(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, RecyclerView recyclerView, LoyaltyCardView loyaltyCardView, CoordinatorLayout coordinatorLayout2, MessageBarView messageBarView, GenericErrorView genericErrorView, ConstraintLayout constraintLayout, TGTGLoadingView tGTGLoadingView, DiscoverLocationView discoverLocationView, FrameLayout frameLayout, LoyaltyStampBinding loyaltyStampBinding, FrameLayout frameLayout2, SearchAndFilterView searchAndFilterView, LoyaltyStampBinding loyaltyStampBinding2) {
      this.root = coordinatorLayout;
      this.primaryView = appBarLayout;
      this.contentLayout = recyclerView;
      this.titleView = loyaltyCardView;
      this.subtitleView = coordinatorLayout2;
      this.labelView = messageBarView;
      this.valueView = genericErrorView;
      this.captionView = constraintLayout;
      this.badgeView = tGTGLoadingView;
      this.inputField = discoverLocationView;
      this.scrollContainer = frameLayout;
      this.iconView = loyaltyStampBinding;
      this.thumbnailView = frameLayout2;
      this.footerView = searchAndFilterView;
      this.extraView = loyaltyStampBinding2;
   }
}
