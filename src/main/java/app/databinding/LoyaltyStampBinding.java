/*
 * View binding for a loyalty stamp view in three layout variants. Each inflate method inflates its
 * layout, adds it to the parent and looks up the circle, star and number views by ID, then wraps
 * them with the root. If a child is missing, the method throws an exception that names its ID.
 * Three constructors take the same four views in different orders and set the same fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

import androidx.viewbinding.ViewBindings;

public final class LoyaltyStampBinding {
  public final ImageView circleImage;

  public final ImageView starImage;

  public final ConstraintLayout root;

  public final TextView stampNumber;

  /**
   * Constructor with the root third; it stores the same four fields as the other two.
   */
  public LoyaltyStampBinding(ImageView circleImage, ImageView starImage,
      ConstraintLayout rootView, TextView stampNumber) {
    this.circleImage = circleImage;
    this.starImage = starImage;
    this.root = rootView;
    this.stampNumber = stampNumber;
  }

  /**
   * Inflates without attaching, then adds the view to the parent itself, so the parent must be
   * non-null; the root must be a ConstraintLayout or the cast fails.
   */
  public static LoyaltyStampBinding inflateBanner(LayoutInflater inflater,
      ViewGroup parent) {
    View itemView = inflater.inflate(R.layout.loyalty_stamp_view_banner, parent, false);
    parent.addView(itemView);
    int id;
    // Each lookup stores its ID first, so a break leaves id at the first missing view for the
    // error message; later views are not checked once one is missing.
    missingId: {
      id = R.id.ivStampCircle;
      ImageView circleImage = (ImageView) ViewBindings.findChildViewById(itemView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.ivStampStar;
      ImageView starImage = (ImageView) ViewBindings.findChildViewById(itemView, id);
      if (starImage == null) {
        break missingId;
      }

      // The cast runs after both image lookups, so a root of the wrong type fails only when both
      // images exist.
      ConstraintLayout root = (ConstraintLayout) itemView;

      id = R.id.tvStampNumber;
      TextView stampNumber = (TextView) ViewBindings.findChildViewById(itemView, id);
      if (stampNumber == null) {
        break missingId;
      }

      return new LoyaltyStampBinding(circleImage, starImage, root, stampNumber);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name.
    String missingId = itemView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same steps as inflateBanner, using the loyalty_stamp_view layout.
   */
  public static LoyaltyStampBinding inflateDefault(LayoutInflater inflater,
      ViewGroup parent) {
    View itemView = inflater.inflate(R.layout.loyalty_stamp_view, parent, false);
    parent.addView(itemView);
    int id;
    missingId: {
      id = R.id.ivStampCircle;
      ImageView circleImage = (ImageView) ViewBindings.findChildViewById(itemView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.ivStampStar;
      ImageView starImage = (ImageView) ViewBindings.findChildViewById(itemView, id);
      if (starImage == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) itemView;

      id = R.id.tvStampNumber;
      TextView stampNumber = (TextView) ViewBindings.findChildViewById(itemView, id);
      if (stampNumber == null) {
        break missingId;
      }

      return new LoyaltyStampBinding(circleImage, starImage, root, stampNumber);
    }
    String missingId = itemView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same steps using loyalty_stamp_view_small; each of the three layouts needs all three child
   * IDs.
   */
  public static LoyaltyStampBinding inflateSmall(LayoutInflater inflater,
      ViewGroup parent) {
    View itemView = inflater.inflate(R.layout.loyalty_stamp_view_small, parent, false);
    parent.addView(itemView);
    int id;
    missingId: {
      id = R.id.ivStampCircle;
      ImageView circleImage = (ImageView) ViewBindings.findChildViewById(itemView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.ivStampStar;
      ImageView starImage = (ImageView) ViewBindings.findChildViewById(itemView, id);
      if (starImage == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) itemView;

      id = R.id.tvStampNumber;
      TextView stampNumber = (TextView) ViewBindings.findChildViewById(itemView, id);
      if (stampNumber == null) {
        break missingId;
      }

      return new LoyaltyStampBinding(circleImage, starImage, root, stampNumber);
    }
    String missingId = itemView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Constructor with the number view before the root; the resulting fields are the same as with
   * the first constructor.
   */
  public LoyaltyStampBinding(ImageView circleImage, ImageView starImage, TextView stampNumber,
      ConstraintLayout rootView) {
    this.circleImage = circleImage;
    this.starImage = starImage;
    this.stampNumber = stampNumber;
    this.root = rootView;
  }

  /**
   * Constructor with the root first; the fields are the same again.
   */
  public LoyaltyStampBinding(ConstraintLayout rootView, ImageView circleImage,
      ImageView starImage, TextView stampNumber) {
    this.root = rootView;
    this.circleImage = circleImage;
    this.starImage = starImage;
    this.stampNumber = stampNumber;
  }
}
