/*
 * Abstract data-binding holder for a TabLayout, a ViewPager2 pager, three buttons and a close
 * icon. Besides the positional constructor, inflate builds the binding without the data-binding
 * mapper: it inflates with no parent, finds each required view by id, and returns an anonymous
 * subclass whose binding hooks do nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.tgtg.R;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsPagerBinding extends ViewDataBinding {
 public static final int DEFAULT_VALUE;
 // TabLayout;
 public final TabLayout tabLayout;
 // ViewPager2;
 public final ViewPager2 pager;
 // AppCompatButton;
 public final AppCompatButton firstButton;
 // AppCompatButton;
 public final AppCompatButton secondButton;
 // AppCompatButton;
 public final AppCompatButton thirdButton;
 // AppCompatImageView;
 public final AppCompatImageView closeIcon;

 static {
  DEFAULT_VALUE = 0x0;
 }

 public TabsPagerBinding(Object bindingComponent, View rootView, TabLayout tabLayout, ViewPager2 pager, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, AppCompatImageView closeIcon) {
  super(bindingComponent, rootView, 0);
  this.tabLayout = tabLayout;
  this.pager = pager;
  this.firstButton = firstButton;
  this.secondButton = secondButton;
  this.thirdButton = thirdButton;
  this.closeIcon = closeIcon;
 }

 /**
  * Inflates the about pages' host (layout manufacturer_about_view); it binds no variables, so the
  * binding only holds the views.
  */
 public static TabsPagerBinding inflate(LayoutInflater inflater) {
  View root = inflater.inflate(R.layout.manufacturer_about_view, null, false);
  // This order drives both the missing-view check and the cast indexes below, for example index 1
  // is pager and index 5 is closeIcon; reordering one without the other breaks the casts.
  int[] ids = {R.id.tabLayout, R.id.pager, R.id.firstButton, R.id.secondButton, R.id.thirdButton, R.id.closeIcon};
  View[] views = new View[ids.length];
  // Stops at the first id not found under root and names it in the exception.
  for (int i = 0; i < ids.length; i++) {
   views[i] = ViewBindings.findChildViewById(root, ids[i]);
   if (views[i] == null) {
    throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
   }
  }
  // Passes null as bindingComponent; the empty invalidateAll and a hasPendingBindings that returns
  // false mean no rebind is ever scheduled.
  return new TabsPagerBinding(null, root, (TabLayout) views[0], (ViewPager2) views[1], (AppCompatButton) views[2],
    (AppCompatButton) views[3], (AppCompatButton) views[4], (AppCompatImageView) views[5]) {
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
    // Unlike the generated concrete bindings, this rejects every variable id by returning false.
    return false;
   }

   @Override
   protected void executeBindings() {
   }

   @Override
   public void invalidateAll() {
   }

   @Override
   public boolean hasPendingBindings() {
    return false;
   }
  };
 }
}
