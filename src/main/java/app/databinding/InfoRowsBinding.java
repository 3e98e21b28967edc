/*
 * Abstract data binding for the consent service view that pairs six text views with six string
 * values. The five setters declared here are implemented by the generated subclass, which records
 * a dirty bit and rebinds only the matching view. Callers obtain an instance through inflate,
 * which lets the data binding library create that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class InfoRowsBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  /**
   * Has no setter here, unlike the other five values; it is public and read directly by the
   * subclass when binding.
   */
  public String infoText;

  public String footerText;

  public String timeText;

  public String nameText;

  public String codeText;

  public String statusText;

  public final TextView nameView;

  public final TextView timeView;

  public final TextView codeView;

  public final TextView statusView;

  public final TextView footerView;

  public final TextView infoView;

  public InfoRowsBinding(Object _bindingComponent, View root,
      TextView nameView, TextView timeView, TextView codeView,
      TextView statusView, TextView footerView, TextView infoView) {
    super(_bindingComponent, root, 0);
    this.nameView = nameView;
    this.timeView = timeView;
    this.codeView = codeView;
    this.statusView = statusView;
    this.footerView = footerView;
    this.infoView = infoView;
  }

  /** Inflates consent_service_view, whose views this binding holds. */
  public static InfoRowsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.tgtg.R.layout.consent_service_view, root, attachToRoot, null);
  }

  public abstract void setFooterText(String footerText);

  public abstract void setCodeText(String codeText);

  public abstract void setStatusText(String statusText);

  public abstract void setTimeText(String timeText);

  public abstract void setNameText(String nameText);
}
