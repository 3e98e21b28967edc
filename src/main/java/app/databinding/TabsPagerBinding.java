package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabs, pager, three buttons and a close icon, passed in this fixed order.
 */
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
  // 0 observed fields.
  super(bindingComponent, rootView, 0);
  this.tabLayout = tabLayout;
  this.pager = pager;
  this.firstButton = firstButton;
  this.secondButton = secondButton;
  this.thirdButton = thirdButton;
  this.closeIcon = closeIcon;
 }
}
