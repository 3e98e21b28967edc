/*
 * Abstract data-binding base that keeps a single root view, either an ImageView or a
 * ConstraintLayout, and gives ViewDataBinding a count of zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
 /**
  * Typed as View so that the ImageView and ConstraintLayout constructors can both fill it;
  * subclasses cast it back to the type they passed in.
  */
 public final View root;

 public BaseLayoutBinding(Object bindingComponent, View rootView, ImageView root) {
  super(bindingComponent, rootView, 0);
  this.root = root;
 }

 public BaseLayoutBinding(Object bindingComponent, View rootView, ConstraintLayout root) {
  super(bindingComponent, rootView, 0);
  this.root = root;
 }

 public BaseLayoutBinding(Object bindingComponent, View rootView, ConstraintLayout root, int flag) {
  super(bindingComponent, rootView, 0);
  this.root = root;
 }
}
