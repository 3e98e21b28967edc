/*
 * Abstract data-binding base that stores three text views in title, subtitle, footer order as a
 * subclass passes them, and reserves no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBannerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  static {
    DEFAULT_VALUE = 0;
  }

  public TextBannerBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
