/*
 * Stores the views of several layouts in eleven untyped Object slots, and variant records which
 * constructor filled them, and so which view sits in which slot. bind collects the referral card's
 * views and builds variant 5; inflate inflates opt_in_template and builds variant 3. Both throw a
 * NullPointerException naming the first required id they cannot find. Callers must know the
 * variant to cast any slot other than generator correctly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay;
import com.app.tgtg.activities.main.fragments.browse.map.BrowseMapOverlay;
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView;

import androidx.viewbinding.ViewBindings;

// Shared holder: variants 0 to 5 keep the views of a layout in the same slots. Variant 6 was
// Crashlytics' session record builder merged into this class (its no-argument and Session
// constructors and build()), which that library keeps.
public final class OptInBinding {
 /**
  * Selects what the eleven Object slots hold: 0 to 5 each mean one layout's views in a different
  * slot order.
  */
 public int variant;
 /**
  * Every constructor stores a ConstraintLayout here, which getRoot depends on.
  */
 public Object generator;
 /**
  * Variants 1 and 4 store their outer CoordinatorLayout here, variants 0, 2 and 3 a Button, and
  * variant 5 a ConstraintLayout.
  */
 public Object identifier;
 public Object startedAt;
 public Object endedAt;
 public Object crashed;
 public Object app;
 public Object user;
 public Object os;
 public Object device;
 public Object events;
 /**
  * The type differs per variant: for example, variant 3 stores an ImageView here, variants 0 and 1
  * a RelativeLayout, and variant 4 a TextView.
  */
 public Object generatorType;

 /** The me page's referral card (user_referral_card_view), in variant 5's slots. */
 public static OptInBinding bind(View view) {
  // The order matters twice: the loop reports the first missing id in this order, and the
  // constructor call reads views by these positions, so index 5 (referralTitle) becomes firstText.
  int[] ids = {R.id.referralHeader, R.id.referralBody, R.id.referralTimer, R.id.referralIcon,
    R.id.referralArrow, R.id.referralTitle, R.id.referralVouchers, R.id.referralTimeLeft,
    R.id.referralCta, R.id.referralFooter};
  View[] views = new View[ids.length];
  for (int i = 0; i < ids.length; i++) {
   views[i] = ViewBindings.findChildViewById(view, ids[i]);
   if (views[i] == null) {
    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
   }
  }
  // view itself is cast as the root, so a layout whose root is not a ConstraintLayout throws
  // ClassCastException here.
  return new OptInBinding((ConstraintLayout) view, (ConstraintLayout) views[0], (ConstraintLayout) views[1],
    (ConstraintLayout) views[2], (ImageView) views[3], (ImageView) views[4], (TextView) views[5],
    (TextView) views[6], (TextView) views[7], (TextView) views[8], (ConstraintLayout) views[9]);
 }

 /**
  * Inflates with no parent, then checks each required child in a fixed order. missingId is
  * advanced before each lookup, so if animation and btnClose are found but btnNegative is not, the
  * chain falls through with missingId equal to R.id.btnNegative.
  */
 public static OptInBinding inflate(LayoutInflater inflater) {
  View view = inflater.inflate(R.layout.opt_in_template, null, false);
  int missingId = R.id.animation;
  LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation);
  if (animation != null) {
   missingId = R.id.btnClose;
   ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.btnClose);
   if (btnClose != null) {
    missingId = R.id.btnNegative;
    Button btnNegative = (Button) ViewBindings.findChildViewById(view, R.id.btnNegative);
    if (btnNegative != null) {
     missingId = R.id.btnPositive;
     Button btnPositive = (Button) ViewBindings.findChildViewById(view, R.id.btnPositive);
     if (btnPositive != null) {
      // The root is passed as both rootLayout and mainLayout, so in variant 3 generator and os
      // hold the same view.
      ConstraintLayout rootLayout = (ConstraintLayout) view;
      missingId = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
      if (description != null) {
       missingId = R.id.graphics;
       ConstraintLayout graphics = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.graphics);
       if (graphics != null) {
        missingId = R.id.guideline2;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline2);
        if (guideline != null) {
         missingId = R.id.header;
         TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.header);
         if (header != null) {
          missingId = R.id.screenImage;
          ImageView screenImage = (ImageView) ViewBindings.findChildViewById(view, R.id.screenImage);
          if (screenImage != null) {
           return new OptInBinding(rootLayout, animation, btnClose, btnNegative, btnPositive, rootLayout,
             description, graphics, guideline, header, screenImage);
          }
         }
        }
       }
      }
     }
    }
   }
  }
  // Reached only when a lookup returned null; getResourceName turns the id into its full resource
  // name for the message.
  String resourceName = view.getResources().getResourceName(missingId);
  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
 }

 /**
  * Every branch returns generator with the same cast, so the result does not depend on variant.
  */
 public final ConstraintLayout getRoot() {
  switch (variant) {
   case 0:
    return (ConstraintLayout) generator;
   case 2:
    return (ConstraintLayout) generator;
   default:
    return (ConstraintLayout) generator;
  }
 }

 /**
  * Variant 5: the root goes to generator, the inner layouts to identifier, startedAt, endedAt and
  * generatorType, the images to crashed and device, and the texts to app, user, os and events.
  */
 public OptInBinding(ConstraintLayout rootLayout, ConstraintLayout firstLayout, ConstraintLayout secondLayout,
   ConstraintLayout thirdLayout, ImageView firstImage, ImageView secondImage, TextView firstText,
   TextView secondText, TextView thirdText, TextView fourthText, ConstraintLayout lastLayout) {
  variant = 5;
  this.generator = rootLayout;
  this.identifier = firstLayout;
  this.startedAt = secondLayout;
  this.endedAt = thirdLayout;
  this.crashed = firstImage;
  this.device = secondImage;
  this.app = firstText;
  this.user = secondText;
  this.os = thirdText;
  this.events = fourthText;
  this.generatorType = lastLayout;
 }

 /**
  * Variant 3: the negative and positive buttons land in identifier and startedAt, the animation in
  * endedAt, and the guideline in events.
  */
 public OptInBinding(ConstraintLayout rootLayout, LottieAnimationView animation, ImageView btnClose,
   Button btnNegative, Button btnPositive, ConstraintLayout mainLayout, TextView description,
   ConstraintLayout graphics, Guideline guideline, TextView header, ImageView screenImage) {
  variant = 3;
  this.generator = rootLayout;
  this.endedAt = animation;
  this.crashed = btnClose;
  this.identifier = btnNegative;
  this.startedAt = btnPositive;
  this.os = mainLayout;
  this.app = description;
  this.device = graphics;
  this.events = guideline;
  this.user = header;
  this.generatorType = screenImage;
 }

 /**
  * Variant 4 puts its CoordinatorLayout in identifier, and the trailing ConstraintLayout goes to
  * generator so that getRoot's cast holds.
  */
 public OptInBinding(CoordinatorLayout coordinator, View view, TextView firstText, TextView secondText,
   ImageView firstImage, LinearLayout linearLayout, ImageView secondImage, RecyclerView recyclerView,
   TextView thirdText, TextView fourthText, ConstraintLayout constraintLayout) {
  variant = 4;
  this.identifier = coordinator;
  this.startedAt = view;
  this.app = firstText;
  this.user = secondText;
  this.endedAt = firstImage;
  this.device = linearLayout;
  this.crashed = secondImage;
  this.events = recyclerView;
  this.os = thirdText;
  this.generatorType = fourthText;
  this.generator = constraintLayout;
 }

 /**
  * Variant 0: startedAt takes the last argument, secondButton, and crashed holds the map overlay.
  */
 public OptInBinding(ConstraintLayout rootLayout, Button firstButton, FrameLayout frameLayout,
   BrowseMapOverlay mapOverlay, TextView firstText, TextView secondText, TextView thirdText,
   LinearLayout linearLayout, RecyclerView recyclerView, RelativeLayout relativeLayout, Button secondButton) {
  variant = 0;
  this.generator = rootLayout;
  this.identifier = firstButton;
  this.endedAt = frameLayout;
  this.crashed = mapOverlay;
  this.app = firstText;
  this.user = secondText;
  this.os = thirdText;
  this.device = linearLayout;
  this.events = recyclerView;
  this.generatorType = relativeLayout;
  this.startedAt = secondButton;
 }

 public OptInBinding(ConstraintLayout rootLayout, Button button, LoyaltyCardView loyaltyCard,
   FrameLayout firstFrame, FrameLayout secondFrame, ImageView image, LottieAnimationView firstAnimation,
   LottieAnimationView secondAnimation, TextView firstText, TextView secondText, TextView thirdText) {
  variant = 2;
  this.generator = rootLayout;
  this.identifier = button;
  this.startedAt = loyaltyCard;
  this.endedAt = firstFrame;
  this.crashed = secondFrame;
  this.device = image;
  this.events = firstAnimation;
  this.generatorType = secondAnimation;
  this.app = firstText;
  this.user = secondText;
  this.os = thirdText;
 }

 /**
  * Variant 1: user holds a nested LocationPickerContentBinding rather than a View, and the two
  * CoordinatorLayouts go to identifier and device.
  */
 public OptInBinding(CoordinatorLayout coordinator, ImageButton imageButton, LocationPickerOverlay pickerOverlay,
   LocationPickerContentBinding contentBinding, FrameLayout frameLayout, ImageView firstImage,
   ConstraintLayout constraintLayout, CoordinatorLayout innerCoordinator, ImageView secondImage,
   TextView text, RelativeLayout relativeLayout) {
  variant = 1;
  this.identifier = coordinator;
  this.startedAt = imageButton;
  this.crashed = pickerOverlay;
  this.user = contentBinding;
  this.endedAt = frameLayout;
  this.os = firstImage;
  this.generator = constraintLayout;
  this.device = innerCoordinator;
  this.events = secondImage;
  this.app = text;
  this.generatorType = relativeLayout;
 }
}
