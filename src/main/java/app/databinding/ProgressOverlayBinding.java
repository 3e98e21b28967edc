/*
 * Abstract data-binding holder with no view fields: it only passes the root to ViewDataBinding.
 * inflate builds it from layout progress_item and adds it to root when attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressOverlayBinding extends ViewDataBinding {
 public static final int DEFAULT_VALUE;

 static {
  DEFAULT_VALUE = 0x0;
 }

 public ProgressOverlayBinding(Object bindingComponent, View rootView) {
  super(bindingComponent, rootView, 0);
 }

 public static ProgressOverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
  return ViewDataBinding.inflateInternal(inflater, com.app.tgtg.R.layout.progress_item, root, attachToRoot, null);
 }
}
