/*
 * Abstract binding for the main activity's screen. It holds the drawer, navigation, content frame,
 * banners, loader, popup and tooltip views that a subclass passes in. Two fields are aliases set
 * to the same objects as other fields, so either name reaches the same view. The static inflate
 * builds the concrete MainActivityBinding from the main_activity layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.AlertBanner;
import com.app.tgtg.customview.MessageBarView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public abstract class MainActivityBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final AlertBanner alertBanner;

  public final BottomNavigationView bottomNavigationBar;

  public final FrameLayout contentFrame;

  public final DrawerLayout drawerLayout;

  public final ConstraintLayout loaderContainer;

  public final MessageBarView messageBar;

  public final NavigationView navigationDrawer;

  /**
   * Null when the subclass finds no popup include in the layout.
   */
  public final ViewStateHolder postPurchasePopup;

  /** The same popup, under the name the voucher banner's code reads it by. */
  public final ViewStateHolder voucherPopup;

  /** The loader over the whole screen, under the name MainActivity checks it by. */
  public final ConstraintLayout blockingOverlay;

  /**
   * Holder for the timed tooltip include's views, or null when the subclass finds no such include.
   */
  public final androidx.appcompat.widget.i4_2 timedTooltip;

  public final FrameLayout tooltipContainer;

  public final View topView;

  static {
    DEFAULT_VALUE = 0;
  }

  public MainActivityBaseBinding(Object _bindingComponent, View _root,
      AlertBanner alertBanner, BottomNavigationView bottomNavigationBar,
      FrameLayout contentFrame, DrawerLayout drawerLayout, ConstraintLayout loaderContainer,
      MessageBarView messageBar, NavigationView navigationDrawer,
      ViewStateHolder postPurchasePopup, androidx.appcompat.widget.i4_2 timedTooltip,
      FrameLayout tooltipContainer, View topView) {
    // 0 means this binding reserves no local observable fields.
    super(_bindingComponent, _root, 0);
    this.alertBanner = alertBanner;
    this.bottomNavigationBar = bottomNavigationBar;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.loaderContainer = loaderContainer;
    this.messageBar = messageBar;
    this.navigationDrawer = navigationDrawer;
    this.postPurchasePopup = postPurchasePopup;
    // The alias shares the same object, so a null popup leaves both fields null.
    this.voucherPopup = postPurchasePopup;
    // Same object as loaderContainer.
    this.blockingOverlay = loaderContainer;
    this.timedTooltip = timedTooltip;
    this.tooltipContainer = tooltipContainer;
    this.topView = topView;
  }

  /** Inflates layout main_activity (not attached) and binds it; MainActivityBinding is its binding. */
  public static MainActivityBaseBinding inflate(LayoutInflater inflater) {
    // Needs no parent; the concrete constructor maps the views, tags the root and requests the
    // first rebind.
    return new MainActivityBinding(inflater.inflate(R.layout.main_activity, null, false));
  }
}
