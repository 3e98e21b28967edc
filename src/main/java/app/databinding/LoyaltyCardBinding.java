/*
 * Keeps view references for loyalty-card layouts. The static factory inflates the normal card
 * layout into a parent, finds each required child by id and hands the results to the constructor
 * whose parameter types match. The other constructors store differently typed widgets in the same
 * fields, so most fields are declared as View, ViewGroup or Object. Before casting a field, a
 * reader must know which constructor built the instance. A missing child stops inflation with a
 * NullPointerException that names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyStampView;
import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.customview.MenuItemView;

import androidx.viewbinding.ViewBindings;

// Holds the views of several layouts; each constructor fills the shared fields for one of them.
public final class LoyaltyCardBinding {
    /**
     * Declared as ViewGroup because constructors store either a LinearLayout or a GridLayout here.
     */
    public final ViewGroup stampsBox;
    /**
     * Holds a Button or a ConstraintLayout, depending on the constructor.
     */
    public final View celebrationBox;
    public final View headerBox;
    public final TextView celebrationTitle;
    /**
     * Holds a CardView, a LottieAnimationView or an EditText, depending on the constructor.
     */
    public final View celebrationAnimation;
    public final ConstraintLayout rootLayout;
    public final TextView description;
    /**
     * Holds an ImageView in most constructors and a GenericErrorView in the last one.
     */
    public final View infoIcon;
    public final View stampNine;
    public final View stampOne;
    public final View stampSeven;
    public final View stampSix;
    public final TextView expiration;
    public final TextView title;
    /**
     * Typed Object rather than View because one constructor stores a ToolbarBinding here instead
     * of a view.
     */
    public final Object stampTen;
    public final View stampThree;
    /**
     * Holds a RelativeLayout, a LoyaltyStampView, a LinearLayout or a ScrollView, so only
     * ViewGroup-level calls work without a cast.
     */
    public final ViewGroup stampTwo;
    /**
     * In the inflate path this is the same object as rootLayout; two other constructors store a
     * TextView here.
     */
    public final View rootView;
    public final View stampEight;
    public final View stampFive;
    public final View stampFour;

    /**
     * Takes two LinearLayouts, two Buttons, a CardView, a RelativeLayout, image views and text
     * views. Arguments map to fields by position, not by name; for example, the fifth argument, a
     * CardView, becomes celebrationAnimation. Callers must therefore match positions exactly.
     */
    public LoyaltyCardBinding(LinearLayout linearLayout, Button button, Button button2, TextView textView, CardView cardView, ConstraintLayout constraintLayout, TextView textView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView3, TextView textView4, LinearLayout linearLayout2, ImageView imageView6, RelativeLayout relativeLayout, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.stampsBox = linearLayout;
        this.celebrationBox = button;
        this.headerBox = button2;
        this.celebrationTitle = textView;
        this.celebrationAnimation = cardView;
        this.rootLayout = constraintLayout;
        this.description = textView2;
        this.infoIcon = imageView;
        this.stampNine = imageView2;
        this.stampOne = imageView3;
        this.stampSeven = imageView4;
        this.stampSix = imageView5;
        this.expiration = textView3;
        this.title = textView4;
        this.stampTen = linearLayout2;
        this.stampThree = imageView6;
        this.stampTwo = relativeLayout;
        this.rootView = textView5;
        this.stampEight = textView6;
        this.stampFive = textView7;
        this.stampFour = textView8;
    }

    /**
     * Inflates loyalty_card_view_normal, attaches it to viewGroup at once, and then resolves every
     * required child by id in a fixed order. viewGroup must be non-null because addView is called
     * on it. A binding is returned only when all nineteen lookups succeed; otherwise the method
     * throws.
     */
    public static LoyaltyCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.loyalty_card_view_normal, viewGroup, false);
        // The view is attached before any lookup, so it remains in viewGroup even when a later
        // lookup fails and the method throws.
        viewGroup.addView(inflate);
        // i is set to each id just before that id is looked up, so on failure it holds the id that
        // was missing. For example, if psFour is absent, the lookups of psEight and psFive succeed
        // and i is left at R.id.psFour.
        int i = R.id.celebrationAnimation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.celebrationAnimation);
        if (lottieAnimationView != null) {
            i = R.id.celebrationBox;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.celebrationBox);
            if (constraintLayout != null) {
                i = R.id.celebrationTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.celebrationTitle);
                if (textView != null) {
                    i = R.id.headerBox;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.headerBox);
                    if (constraintLayout2 != null) {
                        i = R.id.ivInfo;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivInfo);
                        if (imageView != null) {
                            // The cast requires the layout's root to be a ConstraintLayout. This
                            // same object is later passed as both the first and the seventh
                            // constructor argument.
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                            i = R.id.psEight;
                            // The ten stamp views are looked up in alphabetical id order (eight,
                            // five, four, nine, one, seven, six, ten, three, two), and they are
                            // passed to the constructor in that same order.
                            LoyaltyStampView loyaltyStampView = (LoyaltyStampView) ViewBindings.findChildViewById(inflate, R.id.psEight);
                            if (loyaltyStampView != null) {
                                i = R.id.psFive;
                                LoyaltyStampView loyaltyStampView2 = (LoyaltyStampView) ViewBindings.findChildViewById(inflate, R.id.psFive);
                                if (loyaltyStampView2 != null) {
                                    i = R.id.psFour;
                                    LoyaltyStampView loyaltyStampView3 = (LoyaltyStampView) ViewBindings.findChildViewById(inflate, R.id.psFour);
                                    if (loyaltyStampView3 != null) {
                                        i = R.id.psNine;
                                        LoyaltyStampView loyaltyStampView4 = (LoyaltyStampView) ViewBindings.findChildViewById(inflate, R.id.psNine);
                                        if (loyaltyStampView4 != null) {
                                            i = R.id.psOne;
                                            LoyaltyStampView loyaltyStampView5 = (LoyaltyStampView) ViewBindings.findChildViewById(inflate, R.id.psOne);
                                            if (loyaltyStampView5 != null) {
                                                i = R.id.psSeven;
                                                LoyaltyStampView loyaltyStampView6 = (LoyaltyStampView) ViewBindings.findChildViewById(inflate, R.id.psSeven);
                                                if (loyaltyStampView6 != null) {
                                                    i = R.id.psSix;
                                                    LoyaltyStampView loyaltyStampView7 = (LoyaltyStampView) ViewBindings.findChildViewById(inflate, R.id.psSix);
                                                    if (loyaltyStampView7 != null) {
                                                        i = R.id.psTen;
                                                        LoyaltyStampView loyaltyStampView8 = (LoyaltyStampView) ViewBindings.findChildViewById(inflate, R.id.psTen);
                                                        if (loyaltyStampView8 != null) {
                                                            i = R.id.psThree;
                                                            LoyaltyStampView loyaltyStampView9 = (LoyaltyStampView) ViewBindings.findChildViewById(inflate, R.id.psThree);
                                                            if (loyaltyStampView9 != null) {
                                                                i = R.id.psTwo;
                                                                LoyaltyStampView loyaltyStampView10 = (LoyaltyStampView) ViewBindings.findChildViewById(inflate, R.id.psTwo);
                                                                if (loyaltyStampView10 != null) {
                                                                    i = R.id.stampsBox;
                                                                    GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(inflate, R.id.stampsBox);
                                                                    if (gridLayout != null) {
                                                                        i = R.id.tvDescription;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDescription);
                                                                        if (textView2 != null) {
                                                                            i = R.id.tvExpiration;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExpiration);
                                                                            if (textView3 != null) {
                                                                                i = R.id.tvTitle;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                                                if (textView4 != null) {
                                                                                    // Reached only when every lookup returned non-null.
                                                                                    // The argument order must match the constructor
                                                                                    // below, because swapping two same-typed arguments,
                                                                                    // such as two stamp views, still compiles but binds
                                                                                    // the wrong widget.
                                                                                    return new LoyaltyCardBinding(constraintLayout3, lottieAnimationView, constraintLayout, textView, constraintLayout2, imageView, constraintLayout3, loyaltyStampView, loyaltyStampView2, loyaltyStampView3, loyaltyStampView4, loyaltyStampView5, loyaltyStampView6, loyaltyStampView7, loyaltyStampView8, loyaltyStampView9, loyaltyStampView10, gridLayout, textView2, textView3, textView4);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last attempted id into its full package:type/entry name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Used by inflate: each looked-up view goes to the field of the matching name, and the root
     * ConstraintLayout arrives twice, as constraintLayout and constraintLayout4.
     */
    public LoyaltyCardBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout2, TextView textView, ConstraintLayout constraintLayout3, ImageView imageView, ConstraintLayout constraintLayout4, LoyaltyStampView loyaltyStampView, LoyaltyStampView loyaltyStampView2, LoyaltyStampView loyaltyStampView3, LoyaltyStampView loyaltyStampView4, LoyaltyStampView loyaltyStampView5, LoyaltyStampView loyaltyStampView6, LoyaltyStampView loyaltyStampView7, LoyaltyStampView loyaltyStampView8, LoyaltyStampView loyaltyStampView9, LoyaltyStampView loyaltyStampView10, GridLayout gridLayout, TextView textView2, TextView textView3, TextView textView4) {
        this.rootLayout = constraintLayout;
        this.celebrationAnimation = lottieAnimationView;
        this.celebrationBox = constraintLayout2;
        this.celebrationTitle = textView;
        this.headerBox = constraintLayout3;
        this.infoIcon = imageView;
        this.rootView = constraintLayout4;
        this.stampEight = loyaltyStampView;
        this.stampFive = loyaltyStampView2;
        this.stampFour = loyaltyStampView3;
        this.stampNine = loyaltyStampView4;
        this.stampOne = loyaltyStampView5;
        this.stampSeven = loyaltyStampView6;
        this.stampSix = loyaltyStampView7;
        this.stampTen = loyaltyStampView8;
        this.stampThree = loyaltyStampView9;
        this.stampTwo = loyaltyStampView10;
        this.stampsBox = gridLayout;
        this.description = textView2;
        this.expiration = textView3;
        this.title = textView4;
    }

    /**
     * Maps form-style widgets into the shared fields. The two EditTexts fill headerBox and
     * celebrationAnimation, the three ListViews fill stampEight, stampFive and stampFour, and the
     * three MenuItemViews fill stampNine, stampOne and stampSeven. The ToolbarBinding fills
     * stampTen.
     */
    public LoyaltyCardBinding(LinearLayout linearLayout, Button button, ConstraintLayout constraintLayout, EditText editText, EditText editText2, ImageView imageView, ListView listView, ListView listView2, ListView listView3, MenuItemView menuItemView, MenuItemView menuItemView2, MenuItemView menuItemView3, LinearLayout linearLayout2, ToolbarBinding toolbarBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, Button button2, LinearLayout linearLayout3) {
        this.stampsBox = linearLayout;
        this.celebrationBox = button;
        this.rootLayout = constraintLayout;
        this.headerBox = editText;
        this.celebrationAnimation = editText2;
        this.infoIcon = imageView;
        this.stampEight = listView;
        this.stampFive = listView2;
        this.stampFour = listView3;
        this.stampNine = menuItemView;
        this.stampOne = menuItemView2;
        this.stampSeven = menuItemView3;
        this.stampSix = linearLayout2;
        this.stampTen = toolbarBinding;
        this.celebrationTitle = textView;
        this.description = textView2;
        this.expiration = textView3;
        this.title = textView4;
        this.rootView = textView5;
        this.stampThree = button2;
        this.stampTwo = linearLayout3;
    }

    /**
     * Puts a GenericErrorView in infoIcon, an ImageButton in stampTen, a RecyclerView in
     * stampThree and a ScrollView in stampTwo, and spreads twelve text views from celebrationTitle
     * through stampSix.
     */
    public LoyaltyCardBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout2, GenericErrorView genericErrorView, TextView textView, ConstraintLayout constraintLayout3, ImageButton imageButton, RecyclerView recyclerView, ScrollView scrollView, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        this.rootLayout = constraintLayout;
        this.celebrationAnimation = lottieAnimationView;
        this.celebrationBox = constraintLayout2;
        this.infoIcon = genericErrorView;
        this.celebrationTitle = textView;
        this.headerBox = constraintLayout3;
        this.stampTen = imageButton;
        this.stampThree = recyclerView;
        this.stampTwo = scrollView;
        this.stampsBox = linearLayout;
        this.description = textView2;
        this.expiration = textView3;
        this.title = textView4;
        this.rootView = textView5;
        this.stampEight = textView6;
        this.stampFive = textView7;
        this.stampFour = textView8;
        this.stampNine = textView9;
        this.stampOne = textView10;
        this.stampSeven = textView11;
        this.stampSix = textView12;
    }
}
