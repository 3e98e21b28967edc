/*
 * Plain view binding shared by two layouts. inflate builds it from the small loyalty card layout
 * and bind builds it from the me page; each checks that every required child id exists and throws
 * a NullPointerException naming the first one missing. Both paths fill the same fourteen fields,
 * which carry me page names. The getters cast those fields back to the types bind supplies, so
 * they describe an instance built by bind. getRoot returns the root layout in either case.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView;
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyStampView;
import com.app.tgtg.activities.tabmepage.userreferral.UserReferralCardView;
import com.app.tgtg.customview.LargeMenuItemView;
import com.app.tgtg.customview.MenuItemView;
import androidx.viewbinding.ViewBindings;

public final class LoyaltyCardBinding2 {
  public final ConstraintLayout contentLayout;

  /**
   * Typed as View because the first constructor stores an ImageView here and the second a
   * ComposeView.
   */
  public final View infoView;

  public final ConstraintLayout rootLayout;

  public final LinearLayout loyaltyCardView;

  public final LinearLayout referralCardView;

  public final ViewGroup menuItemOne;

  public final ViewGroup menuItemTwo;

  public final ViewGroup largeMenuItemOne;

  public final ViewGroup largeMenuItemTwo;

  public final ViewGroup menuItemThree;

  /**
   * A plain View, unlike its ViewGroup siblings, because the first constructor stores a TextView
   * here.
   */
  public final View largeMenuItemThree;

  public final ViewGroup menuItemFour;

  public final ViewGroup menuItemFive;

  public final ViewGroup menuItemSix;

  /**
   * Used by inflate. Each stamp or view lands in a field with a me page name: for example, psEight
   * goes to loyaltyCardView, stampsBox to largeMenuItemTwo and tvExpiration to largeMenuItemThree.
   * The root reaches rootLayout through rootLayout2.
   */
  public LoyaltyCardBinding2(ConstraintLayout rootView,
      ConstraintLayout headerBox, ImageView ivInfo,
      ConstraintLayout rootLayout2, LoyaltyStampView psEight,
      LoyaltyStampView psFive, LoyaltyStampView psFour,
      LoyaltyStampView psNine, LoyaltyStampView psOne,
      LoyaltyStampView psSeven, LoyaltyStampView psSix,
      LoyaltyStampView psTen, LoyaltyStampView psTwo,
      GridLayout stampsBox, TextView tvExpiration) {
    this.contentLayout = headerBox;
    this.infoView = ivInfo;
    this.rootLayout = rootLayout2;
    this.loyaltyCardView = psEight;
    this.referralCardView = psFive;
    this.menuItemOne = psFour;
    this.menuItemTwo = psNine;
    this.menuItemThree = psOne;
    this.menuItemFour = psSeven;
    this.menuItemFive = psSix;
    this.menuItemSix = psTen;
    this.largeMenuItemOne = psTwo;
    this.largeMenuItemTwo = stampsBox;
    this.largeMenuItemThree = tvExpiration;
  }

  /**
   * Used by bind; the argument order must match the ids array there, and the root layout is taken
   * from the final parameter.
   */
  public LoyaltyCardBinding2(ConstraintLayout rootView, ComposeView composeView,
      ConstraintLayout contentLayout, LoyaltyCardView loyaltyCardView,
      UserReferralCardView referralCardView, MenuItemView menuItemOne,
      LargeMenuItemView largeMenuItemOne, MenuItemView menuItemTwo,
      LargeMenuItemView largeMenuItemTwo, MenuItemView menuItemThree,
      LargeMenuItemView largeMenuItemThree, MenuItemView menuItemFour,
      MenuItemView menuItemFive, MenuItemView menuItemSix, ConstraintLayout rootLayout) {
    this.infoView = composeView;
    this.contentLayout = contentLayout;
    this.loyaltyCardView = loyaltyCardView;
    this.referralCardView = referralCardView;
    this.menuItemOne = menuItemOne;
    this.largeMenuItemOne = largeMenuItemOne;
    this.menuItemTwo = menuItemTwo;
    this.largeMenuItemTwo = largeMenuItemTwo;
    this.menuItemThree = menuItemThree;
    this.largeMenuItemThree = largeMenuItemThree;
    this.menuItemFour = menuItemFour;
    this.menuItemFive = menuItemFive;
    this.menuItemSix = menuItemSix;
    this.rootLayout = rootLayout;
  }

  public static LoyaltyCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflating with attachToRoot false and then calling addView attaches the view to parent
    // exactly once, as its last child; parent therefore must not be null.
    View rootView = inflater.inflate(R.layout.loyalty_card_view_small, parent, false);
    // The view is added before any lookup, so it stays in parent even when a lookup below throws.
    parent.addView(rootView);
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // break leaves this labeled block for the throw, while a full pass returns from inside it, so
    // only a missing view reaches the code after the block.
    missingId: {
      id = R.id.headerBox;
      ConstraintLayout headerBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerBox == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // The root itself is cast, so the inflated layout's root must be a ConstraintLayout or a
      // ClassCastException is thrown here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so when several views are missing the first one in this
      // sequence is the one reported.
      id = R.id.psEight;
      LoyaltyStampView psEight = (LoyaltyStampView) ViewBindings.findChildViewById(rootView, id);
      if (psEight == null) {
        break missingId;
      }

      id = R.id.psFive;
      LoyaltyStampView psFive = (LoyaltyStampView) ViewBindings.findChildViewById(rootView, id);
      if (psFive == null) {
        break missingId;
      }

      id = R.id.psFour;
      LoyaltyStampView psFour = (LoyaltyStampView) ViewBindings.findChildViewById(rootView, id);
      if (psFour == null) {
        break missingId;
      }

      id = R.id.psNine;
      LoyaltyStampView psNine = (LoyaltyStampView) ViewBindings.findChildViewById(rootView, id);
      if (psNine == null) {
        break missingId;
      }

      id = R.id.psOne;
      LoyaltyStampView psOne = (LoyaltyStampView) ViewBindings.findChildViewById(rootView, id);
      if (psOne == null) {
        break missingId;
      }

      id = R.id.psSeven;
      LoyaltyStampView psSeven = (LoyaltyStampView) ViewBindings.findChildViewById(rootView, id);
      if (psSeven == null) {
        break missingId;
      }

      id = R.id.psSix;
      LoyaltyStampView psSix = (LoyaltyStampView) ViewBindings.findChildViewById(rootView, id);
      if (psSix == null) {
        break missingId;
      }

      id = R.id.psTen;
      LoyaltyStampView psTen = (LoyaltyStampView) ViewBindings.findChildViewById(rootView, id);
      if (psTen == null) {
        break missingId;
      }

      id = R.id.psThree;
      LoyaltyStampView psThree = (LoyaltyStampView) ViewBindings.findChildViewById(rootView, id);
      if (psThree == null) {
        break missingId;
      }

      id = R.id.psTwo;
      LoyaltyStampView psTwo = (LoyaltyStampView) ViewBindings.findChildViewById(rootView, id);
      if (psTwo == null) {
        break missingId;
      }

      id = R.id.stampsBox;
      GridLayout stampsBox = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (stampsBox == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExpiration;
      TextView tvExpiration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through rootLayout, as the value getRoot returns.
      return new LoyaltyCardBinding2((ConstraintLayout) rootView, headerBox, ivInfo, rootLayout,
          psEight, psFive, psFour, psNine, psOne, psSeven, psSix, psTen, psTwo, stampsBox,
          tvExpiration);
    }
    // getResourceName gives the full name, for example one ending in id/psFive when psFive was
    // missing; an id with no resource name would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The me page's binding (fragment_me_page), through the second constructor. */
  public static LoyaltyCardBinding2 bind(View rootView) {
    // Position i in this array becomes views[i] and must line up with the cast and parameter at
    // the same position below. For example, index 5, miBagsSaved, becomes largeMenuItemOne and is
    // returned by getMiBagsSaved.
    int[] ids = {R.id.cvBadges, R.id.cvImpactView, R.id.cvLoyaltyCard, R.id.cvUserReferral,
        R.id.helpDesk, R.id.miBagsSaved, R.id.miBlog, R.id.miCo2eSaved, R.id.miLegal,
        R.id.miTelvaRex, R.id.miSettings, R.id.miStoreLogin, R.id.miSwitchMode};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Stops at the first missing id, so later ids are not looked up.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // rootView must be a ConstraintLayout; it becomes rootLayout, the value getRoot returns.
    return new LoyaltyCardBinding2((ConstraintLayout) rootView, (ComposeView) views[0],
        (ConstraintLayout) views[1], (LoyaltyCardView) views[2], (UserReferralCardView) views[3],
        (MenuItemView) views[4], (LargeMenuItemView) views[5], (MenuItemView) views[6],
        (LargeMenuItemView) views[7], (MenuItemView) views[8], (LargeMenuItemView) views[9],
        (MenuItemView) views[10], (MenuItemView) views[11], (MenuItemView) views[12],
        (ConstraintLayout) rootView);
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * On an instance built by inflate this field holds an ImageView, which cannot be a ComposeView,
   * so this cast would throw ClassCastException; the getters are meant for instances built by
   * bind.
   */
  public ComposeView getCvBadges() {
    return (ComposeView) infoView;
  }

  /**
   * No cast is needed because contentLayout already has the ConstraintLayout type that bind stores
   * here.
   */
  public ConstraintLayout getCvImpactView() {
    return contentLayout;
  }

  public LoyaltyCardView getCvLoyaltyCard() {
    return (LoyaltyCardView) loyaltyCardView;
  }

  public UserReferralCardView getCvUserReferral() {
    return (UserReferralCardView) referralCardView;
  }

  public MenuItemView getHelpDesk() {
    return (MenuItemView) menuItemOne;
  }

  /**
   * Returns largeMenuItemOne, which bind fills from miBagsSaved at index 5 of its id array.
   */
  public LargeMenuItemView getMiBagsSaved() {
    return (LargeMenuItemView) largeMenuItemOne;
  }

  public MenuItemView getMiBlog() {
    return (MenuItemView) menuItemTwo;
  }

  public LargeMenuItemView getMiCo2eSaved() {
    return (LargeMenuItemView) largeMenuItemTwo;
  }

  public MenuItemView getMiLegal() {
    return (MenuItemView) menuItemThree;
  }

  /**
   * Casts the View-typed largeMenuItemThree back to the LargeMenuItemView that bind passed from
   * miTelvaRex.
   */
  public LargeMenuItemView getMiTelvaRex() {
    return (LargeMenuItemView) largeMenuItemThree;
  }

  public MenuItemView getMiSettings() {
    return (MenuItemView) menuItemFour;
  }

  public MenuItemView getMiStoreLogin() {
    return (MenuItemView) menuItemFive;
  }

  public MenuItemView getMiSwitchMode() {
    return (MenuItemView) menuItemSix;
  }
}
