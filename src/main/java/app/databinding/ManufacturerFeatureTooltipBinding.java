/*
 * Holds the tooltip layout's root with its dismiss icon and OK button. inflate creates the tree
 * with no parent, and bind resolves the two children in order. The class does not implement
 * ViewBinding and exposes root both as a public field and through getRoot().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

/**
 * The main screen's tooltip that introduces the delivery tab: a close icon and a button.
 */
public final class ManufacturerFeatureTooltipBinding {
  public final ConstraintLayout root;

  public final ImageView dismiss;

  public final Button okButton;

  public ManufacturerFeatureTooltipBinding(ConstraintLayout root, ImageView dismiss,
      Button okButton) {
    this.root = root;
    this.dismiss = dismiss;
    this.okButton = okButton;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ManufacturerFeatureTooltipBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.manufacturer_feature_tooltip, null, false));
  }

  public static ManufacturerFeatureTooltipBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was missing. For example, if dismiss resolves but okButton does not, the message after the
    // block names okButton's resource.
    missingId: {
      id = R.id.dismiss;
      ImageView dismiss = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }
      id = R.id.okButton;
      Button okButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      // Reached only when both lookups succeeded. The cast requires a ConstraintLayout root.
      return new ManufacturerFeatureTooltipBinding((ConstraintLayout) rootView, dismiss, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
