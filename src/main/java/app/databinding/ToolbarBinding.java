/*
 * Binds a toolbar row from an existing view. bind looks up the action button, back button and
 * title by id under the root and treats the root itself as the row layout. It returns the four
 * views, or throws a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.tgtg.R;

public final class ToolbarBinding {
  public final ImageButton actionButton;

  public final ImageButton backButton;

  public final LinearLayout rootLayout;

  public final TextView titleView;

  public ToolbarBinding(ImageButton actionButton, ImageButton backButton, LinearLayout rootLayout,
      TextView titleView) {
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  public static ToolbarBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // break leaves this labeled block for the throw, while a full pass returns from inside it. For
    // example, without ivToolbarBack the message ends with that view's resource name.
    missingId: {
      id = R.id.ibAction;
      ImageButton actionButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ivToolbarBack;
      ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvToolbarTitle;
      TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ToolbarBinding(actionButton, backButton, rootLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
