/*
 * Abstract data-binding holder for an icon ImageView and a text label. Its constructor stores the
 * two views a subclass supplies, and inflate builds the binding from layout large_icon_button.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.app.tgtg.R;

public abstract class IconLabelBinding extends ViewDataBinding {
 public static final int DEFAULT_VALUE;
 // ImageView;
 public final ImageView icon;
 // TextView;
 public final TextView label;

 static {
  DEFAULT_VALUE = 0x0;
 }

 public IconLabelBinding(Object bindingComponent, View rootView, ImageView icon, TextView label) {
  super(bindingComponent, rootView, 0);
  this.icon = icon;
  this.label = label;
 }

 public static IconLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
  // If root is null, attachToRoot has no parent to attach to and the view comes back unattached.
  return ViewDataBinding.inflateInternal(inflater, R.layout.large_icon_button, root, attachToRoot, null);
 }
}
