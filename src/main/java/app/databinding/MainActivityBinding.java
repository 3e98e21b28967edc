/*
 * Concrete binding for main_activity. The public constructor has mapBindings fill a sixteen-slot
 * array from the ID table, and the private one casts slots to the base's view types. Two helpers
 * turn the popup and tooltip include roots into holders by finding each child by ID. If an include
 * lacks a required child, construction throws a NullPointerException that names its ID. The
 * dirty-flag methods track whether a rebind is pending; no variables or observable fields are
 * bound, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.customview.AlertBanner;
import com.app.tgtg.customview.BottomFadingScrollView;
import com.app.tgtg.customview.MessageBarView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding extends MainActivityBaseBinding {
  /**
   * Covers slots 2 to 15; slots 0 and 1 are not listed and are read as the drawer layout and the
   * root container.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.postPurchasePopup, 2);
    VIEWS_WITH_IDS.put(R.id.timedTooltip, 3);
    VIEWS_WITH_IDS.put(R.id.coordinator_layout, 4);
    VIEWS_WITH_IDS.put(R.id.content_frame, 5);
    VIEWS_WITH_IDS.put(R.id.topView, 6);
    VIEWS_WITH_IDS.put(R.id.backgroundView, 7);
    VIEWS_WITH_IDS.put(R.id.alertBanner, 8);
    VIEWS_WITH_IDS.put(R.id.tooltipContainer, 9);
    VIEWS_WITH_IDS.put(R.id.bottomNavigationBar, 10);
    VIEWS_WITH_IDS.put(R.id.messageBar, 11);
    VIEWS_WITH_IDS.put(R.id.loaderContainer, 12);
    VIEWS_WITH_IDS.put(R.id.loaderAnimation, 13);
    VIEWS_WITH_IDS.put(R.id.guideline2, 14);
    VIEWS_WITH_IDS.put(R.id.navigationDrawer, 15);
  }

  public long dirtyFlags = -1L;

  public MainActivityBinding(View rootView) {
    // 16 is the two unlisted slots plus the fourteen IDs above.
    this(rootView, ViewDataBinding.mapBindings(null, rootView, 16, null, VIEWS_WITH_IDS));
  }

  private MainActivityBinding(View _root, Object[] _bindings) {
    // The includes in slots 2 and 3 pass through bindPopup and bindTooltip while the base's
    // arguments are built, so a broken include fails before any field is set.
    super(null, _root, (AlertBanner) _bindings[8], (BottomNavigationView) _bindings[10], (FrameLayout) _bindings[5], (DrawerLayout) _bindings[0], (ConstraintLayout) _bindings[12], (MessageBarView) _bindings[11], (NavigationView) _bindings[15], bindPopup(_bindings[2]), bindTooltip(_bindings[3]), (FrameLayout) _bindings[9], (View) _bindings[6]);
    View backgroundView = (View) _bindings[7];
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) _bindings[4];
    Guideline guideline2 = (Guideline) _bindings[14];
    LottieAnimationView loaderAnimation = (LottieAnimationView) _bindings[13];
    // Reads the drawer through the field the base just set, and clears the tags mapBindings read
    // on it and on the root container.
    this.drawerLayout.setTag(null);
    ConstraintLayout rootContainer = (ConstraintLayout) _bindings[1];
    rootContainer.setTag(null);
    // Lets data binding's lookup from the root view return this object.
    _root.setTag(R.id.dataBinding, this);
    // Starts pending, with a rebind requested; the rebind only clears the flag.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag; no views are updated here.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base reserved no observable fields, so this always declines.
    return false;
  }

  // Binds the included popup layout; returns null when the include is absent.
  private static ViewStateHolder bindPopup(Object bindingParam) {
    // Null when mapBindings found no view for slot 2; the caller then stores null in both popup
    // fields.
    if (bindingParam != null) {
      View view0 = (View) bindingParam;
      // The include root must be a ConstraintLayout, or this cast throws.
      ConstraintLayout root = (ConstraintLayout) view0;
      int id;
      // Each step sets id before its lookup, so a break leaves id at the first missing child;
      // later children are not checked.
      missingId: {
        id = R.id.ivBottomIcon;
        ImageView ivBottomIcon = (ImageView) ViewBindings.findChildViewById(view0, id);
        if (ivBottomIcon == null) {
          break missingId;
        }

        id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view0, id);
        if (ivClose == null) {
          break missingId;
        }

        id = R.id.ivMnuIcon;
        ImageView ivMnuIcon = (ImageView) ViewBindings.findChildViewById(view0, id);
        if (ivMnuIcon == null) {
          break missingId;
        }

        id = R.id.ivTopIcon;
        ImageView ivTopIcon = (ImageView) ViewBindings.findChildViewById(view0, id);
        if (ivTopIcon == null) {
          break missingId;
        }

        id = R.id.ivTriangle;
        ImageView ivTriangle = (ImageView) ViewBindings.findChildViewById(view0, id);
        if (ivTriangle == null) {
          break missingId;
        }

        id = R.id.svPopupBox;
        BottomFadingScrollView svPopupBox = (BottomFadingScrollView) ViewBindings.findChildViewById(view0, id);
        if (svPopupBox == null) {
          break missingId;
        }

        id = R.id.tvBottomText;
        TextView tvBottomText = (TextView) ViewBindings.findChildViewById(view0, id);
        if (tvBottomText == null) {
          break missingId;
        }

        id = R.id.tvMnuText;
        TextView tvMnuText = (TextView) ViewBindings.findChildViewById(view0, id);
        if (tvMnuText == null) {
          break missingId;
        }

        id = R.id.tvPopupTitle;
        TextView tvPopupTitle = (TextView) ViewBindings.findChildViewById(view0, id);
        if (tvPopupTitle == null) {
          break missingId;
        }

        id = R.id.tvTopText;
        TextView tvTopText = (TextView) ViewBindings.findChildViewById(view0, id);
        if (tvTopText == null) {
          break missingId;
        }

        // The root is passed twice, followed by the ten children, making twelve arguments.
        return new ViewStateHolder(root, root, ivBottomIcon, ivClose, ivMnuIcon, ivTopIcon, ivTriangle, svPopupBox, tvBottomText, tvMnuText, tvPopupTitle, tvTopText);
      }
      // Reached only by a break; getResourceName gives the package:type/entry name used in the
      // message.
      String missingId = view0.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return (ViewStateHolder) null;
  }

  // Binds the included timed tooltip layout; returns null when the include is absent.
  private static androidx.appcompat.widget.i4_2 bindTooltip(Object bindingParam) {
    // Same null rule as bindPopup, for slot 3.
    if (bindingParam != null) {
      View view0 = (View) bindingParam;
      int id;
      missingId: {
        id = R.id.dialogPointerView;
        // Kept as a plain View, so only its presence is checked and not its type.
        View dialogPointerView = ViewBindings.findChildViewById(view0, id);
        if (dialogPointerView == null) {
          break missingId;
        }

        id = R.id.mainBackground;
        ConstraintLayout mainBackground = (ConstraintLayout) ViewBindings.findChildViewById(view0, id);
        if (mainBackground == null) {
          break missingId;
        }

        id = R.id.timedTooltipTV;
        TextView timedTooltipTV = (TextView) ViewBindings.findChildViewById(view0, id);
        if (timedTooltipTV == null) {
          break missingId;
        }

        id = R.id.tooltip;
        ConstraintLayout tooltip = (ConstraintLayout) ViewBindings.findChildViewById(view0, id);
        if (tooltip == null) {
          break missingId;
        }

        // The root cast runs after four lookups, so a root that is not a ConstraintLayout fails
        // only once those children exist.
        ConstraintLayout root = (ConstraintLayout) view0;

        id = R.id.tooltipGuideline;
        Guideline tooltipGuideline = (Guideline) ViewBindings.findChildViewById(view0, id);
        if (tooltipGuideline == null) {
          break missingId;
        }

        // The root goes in the first and sixth positions among the arguments.
        return new androidx.appcompat.widget.i4_2(root, dialogPointerView, mainBackground, timedTooltipTV, tooltip, root, tooltipGuideline, 11);
      }
      String missingId = view0.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return (androidx.appcompat.widget.i4_2) null;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable ID as handled and stores nothing.
    return true;
  }
}
