package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the invite friend dialog binding with a close control, a body text and the root.
 */
public abstract class InviteFriendBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  public final TextView body;

  public final ImageView close;

  public final ConstraintLayout rootLayout;

  static {
    DEFAULT_INDEX = 0;
  }

  /**
   * Parameter order is close, body, root; field order differs, so match this order when
   * subclassing.
   */
  public InviteFriendBaseBinding(Object component, View root, ImageView close, TextView body,
      ConstraintLayout rootLayout) {
    super(component, root, 0);
    this.close = close;
    this.body = body;
    this.rootLayout = rootLayout;
  }
}
