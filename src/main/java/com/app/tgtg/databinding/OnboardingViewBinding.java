/*
 * Holds the views of the onboarding_view layout (the LinearLayout root, the animation view, and
 * the title and body texts) so callers reach them without their own id lookups. inflate() builds
 * the layout, attaches it to the parent only when asked, and passes the root to bind(). bind()
 * finds each child by id and builds the holder.
 */
package com.app.tgtg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * The views of one onboarding page (onboarding_view). Every field is non-null once built through
 * bind().
 */
public final class OnboardingViewBinding {
  public final LinearLayout root;

  public final LottieAnimationView lottieAnimationView;

  public final TextView tvTitle;

  public final TextView tvBody;

  public OnboardingViewBinding(LinearLayout root, LottieAnimationView lottieAnimationView,
      TextView tvTitle, TextView tvBody) {
    this.root = root;
    this.lottieAnimationView = lottieAnimationView;
    this.tvTitle = tvTitle;
    this.tvBody = tvBody;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static OnboardingViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so that the returned view is the layout's own root and not the parent.
    // Attaching is done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each child by id and fails fast if the layout lacks one. */
  public static OnboardingViewBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for, so
    // the code after the block can name the missing view.
    missingId: {
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvBody;
      TextView tvBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new OnboardingViewBinding((LinearLayout) rootView, lottieAnimationView, tvTitle, tvBody);
    }
    // Turns the numeric id into its resource name, so a missing title yields a message ending in
    // "id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
