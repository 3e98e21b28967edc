/*
 * Abstract data-binding base for the invite-friend card, keeping its close image, body text and
 * root layout. The static inflate method creates the concrete binding for discover_user_referral.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public abstract class InviteFriendBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  public final TextView body;

  public final ImageView close;

  public final ConstraintLayout rootLayout;

  static {
    DEFAULT_INDEX = 0;
  }

  public InviteFriendBaseBinding(Object component, View root, ImageView close, TextView body,
      ConstraintLayout rootLayout) {
    // No local observable fields are tracked.
    super(component, root, 0);
    this.close = close;
    this.body = body;
    this.rootLayout = rootLayout;
  }

  /** The discover user-referral card (layout discover_user_referral). */
  public static InviteFriendBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding the data-binding library maps to that layout. The null means no
    // binding component is used.
    return ViewDataBinding.inflateInternal(inflater, R.layout.discover_user_referral, root, attachToRoot, null);
  }
}
