/*
 * Abstract data-binding base for a consent screen with two buttons, an icon, a switch and four
 * texts, plus a view model slot. Subclasses store the views through the constructor and implement
 * setViewModel. The base reserves one local observable field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentViewModel;

public abstract class TrackingConsentBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final AppCompatImageView iconView;

  public final SwitchCompat toggle;

  public final TextView titleText;

  public final TextView bodyText;

  public final TextView detailText;

  public final TextView footerText;

  /**
   * Null until a subclass sets it; getViewModel returns it as is.
   */
  public TrackingConsentViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public TrackingConsentBinding2(Object _bindingComponent, View _root, Button primaryButton,
      Button secondaryButton, AppCompatImageView iconView, SwitchCompat toggle,
      TextView titleText, TextView bodyText, TextView detailText, TextView footerText) {
    // 1 reserves a single local observable field slot, unlike the other bases here, which pass 0.
    super(_bindingComponent, _root, 1);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
    this.toggle = toggle;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  public TrackingConsentViewModel getViewModel() {
    return mViewModel;
  }

  /** Binds the consent screen's view model; the layout's switch and footer follow it. */
  public abstract void setViewModel(TrackingConsentViewModel viewModel);
}
