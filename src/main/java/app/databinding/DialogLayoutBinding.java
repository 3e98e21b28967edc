/*
 * Abstract data-binding holder for a ConstraintLayout root with title, body and footer text views,
 * a button container and an action button. The constructor only stores the views a subclass hands
 * it. inflate builds the binding from layout discover_delivery_card through
 * ViewDataBinding.inflateInternal, passing a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public abstract class DialogLayoutBinding extends ViewDataBinding {
 /**
  * Set once in the static block below and never changed.
  */
 public static final int DEFAULT_VALUE;
 // ConstraintLayout;
 public final ConstraintLayout root;
 // TextView;
 public final TextView titleView;
 // TextView;
 public final TextView bodyView;
 // TextView;
 public final TextView footerView;
 // LinearLayout;
 public final LinearLayout buttonContainer;
 // Button;
 public final Button actionButton;

 static {
  DEFAULT_VALUE = 0x0;
 }

 public DialogLayoutBinding(Object bindingComponent, View rootView, ConstraintLayout root, TextView titleView, TextView bodyView, TextView footerView, LinearLayout buttonContainer, Button actionButton) {
  super(bindingComponent, rootView, 0);
  this.root = root;
  this.titleView = titleView;
  this.bodyView = bodyView;
  this.footerView = footerView;
  this.buttonContainer = buttonContainer;
  this.actionButton = actionButton;
 }

 /** The discover delivery card (layout discover_delivery_card). */
 public static DialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
  // With attachToRoot false and a non-null root, the new view takes its layout params from root
  // but is not added to it, so the caller must add it.
  return ViewDataBinding.inflateInternal(inflater, R.layout.discover_delivery_card, root, attachToRoot, null);
 }
}
