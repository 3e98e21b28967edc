/*
 * Finds the privacy request screen's views and keeps them in public final fields. inflate creates
 * the layout with no parent and passes the root to bind. bind looks up the five children in order
 * and builds the binding only when all of them are present. The class does not implement
 * ViewBinding, so callers take the root field directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/**
 * The views of the privacy request screen (privacy_action_view). Every field is non-null once
 * built through bind().
 */
public final class PrivacyActionViewBinding {
  public final ConstraintLayout root;

  public final ImageButton btnBack;

  /**
   * Bound to the view with id animation, not to an id named content.
   */
  public final LottieAnimationView content;

  public final TextView tvTitle;

  public final TextView tvDescription;

  public final Button btnAction;

  public PrivacyActionViewBinding(ConstraintLayout root, ImageButton btnBack,
      LottieAnimationView content, TextView tvTitle, TextView tvDescription, Button btnAction) {
    this.root = root;
    this.btnBack = btnBack;
    this.content = content;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnAction = btnAction;
  }

  public static PrivacyActionViewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.privacy_action_view, null, false));
  }

  /** Looks up each child by id and fails fast if the layout lacks one. */
  public static PrivacyActionViewBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it names the view found missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        // Leaves the labeled block at once and skips the later lookups. With several views
        // missing, the message names the earliest in this order, for example btnBack before
        // animation.
        break missingId;
      }
      id = R.id.animation;
      LottieAnimationView content = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.btnAction;
      Button btnAction = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      return new PrivacyActionViewBinding((ConstraintLayout) rootView, btnBack, content, tvTitle,
          tvDescription, btnAction);
    }
    // Reached only through a break, after one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
