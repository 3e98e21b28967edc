/*
 * Gives screens one holder type for two jobs. The view constructors fill twelve Object fields with
 * a layout's views, each in its own order, and fix variant at 0 to 5. The int and ShapeState
 * constructors, setCornerSize and build instead work with Material corner treatments, corner sizes
 * and edge treatments. The getters cast a field back to View or TextView, so each one only works
 * on a variant whose constructor put a view of that type there, and several getters share a field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.customview.BottomFadingScrollView;
import com.app.tgtg.customview.InputFieldView;
import com.app.tgtg.customview.TGTGLoadingView;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

// Variants 0 to 5 keep the views of a layout and variant 7 keeps shape settings, all in the same fields.
public final class ViewStateHolder {
    /**
     * What each field holds depends on variant. For example, corner1 is a ConstraintLayout in
     * variants 0 to 5, a RoundedCornerTreatment after new ViewStateHolder(7), and null after the
     * int constructor with any other value.
     */
    public Object corner1;
    public Object corner2;
    public Object corner3;
    public Object corner4;
    public Object cornerSize1;
    public Object cornerSize2;
    public Object cornerSize3;
    public Object cornerSize4;
    public Object edge1;
    public Object edge2;
    public Object edge3;
    public Object edge4;

    /**
     * Fixed by whichever constructor ran: 0 to 5 for the view constructors, 7 for the ShapeState
     * one, or whatever int was passed.
     */
    public final int variant;

    public ViewStateHolder(int variant) {
        this.variant = variant;
        // Only 7 gets shape defaults: four rounded corner treatments, four sizes of 0 and four
        // edge treatments. Any other value, say 3, sets variant and leaves all twelve fields null.
        switch (variant) {
            case 7:
                this.corner1 = new RoundedCornerTreatment();
                this.corner2 = new RoundedCornerTreatment();
                this.corner3 = new RoundedCornerTreatment();
                this.corner4 = new RoundedCornerTreatment();
                this.cornerSize1 = new AbsoluteCornerSize(0.0f);
                this.cornerSize2 = new AbsoluteCornerSize(0.0f);
                this.cornerSize3 = new AbsoluteCornerSize(0.0f);
                this.cornerSize4 = new AbsoluteCornerSize(0.0f);
                this.edge1 = new EdgeTreatment();
                this.edge2 = new EdgeTreatment();
                this.edge3 = new EdgeTreatment();
                this.edge4 = new EdgeTreatment();
                return;
            default:
                return;
        }
    }

    public static void checkEdgeTreatment(Object appUtils) {
        // Branches only on type and keeps no result; null fails both instanceof tests, so it
        // returns without calling anything.
        if (appUtils instanceof RoundedCornerTreatment) {
            ((RoundedCornerTreatment) appUtils).getClass();
        } else if (appUtils instanceof EdgeTreatment) {
            ((EdgeTreatment) appUtils).getClass();
        }
    }

    public final ShapeState build() {
        // Hands this holder to ShapeState; the ShapeState constructor further down reads the
        // corner, cornerSize and edge fields from such a state.
        return new ShapeState(this);
    }

    public final ConstraintLayout getLayout() {
        // Every branch returns corner1 cast to ConstraintLayout. Each view constructor puts a
        // ConstraintLayout there, so variants 0 to 5 work. After new ViewStateHolder(7), corner1
        // is a RoundedCornerTreatment and the cast throws ClassCastException, while a holder built
        // with 3 returns null.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.corner1;
            case 1:
                return (ConstraintLayout) this.corner1;
            case 2:
                return (ConstraintLayout) this.corner1;
            default:
                return (ConstraintLayout) this.corner1;
        }
    }

    public final void setCornerSize(float size) {
        // Replaces all four sizes with new AbsoluteCornerSize objects of one value, so
        // setCornerSize(8f) gives four 8f corners; the corner and edge treatments stay as they
        // are. On a view variant, this overwrites the four views kept in the cornerSize fields.
        this.cornerSize1 = new AbsoluteCornerSize(size);
        this.cornerSize2 = new AbsoluteCornerSize(size);
        this.cornerSize3 = new AbsoluteCornerSize(size);
        this.cornerSize4 = new AbsoluteCornerSize(size);
    }

    public ViewStateHolder(ConstraintLayout constraintLayout, LinearLayout linearLayout, View view, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, TextView textView, LinearLayout linearLayout3, ConstraintLayout constraintLayout3, TextView textView2, RecyclerView recyclerView, RelativeLayout relativeLayout, TextView textView3) {
        // Variant 3 stores its arguments out of field order: the first goes to corner1, which
        // getLayout returns, the second to corner3, the View to corner4, and the fifth argument, a
        // ConstraintLayout, to corner2.
        this.variant = 3;
        this.corner1 = constraintLayout;
        this.corner3 = linearLayout;
        this.corner4 = view;
        this.cornerSize1 = linearLayout2;
        this.corner2 = constraintLayout2;
        this.edge1 = textView;
        this.cornerSize2 = linearLayout3;
        this.cornerSize3 = constraintLayout3;
        this.edge2 = textView2;
        this.cornerSize4 = recyclerView;
        this.edge4 = relativeLayout;
        this.edge3 = textView3;
    }

    public ViewStateHolder(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, BottomFadingScrollView bottomFadingScrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // This is the only constructor that fills fields in parameter order, from corner1 through
        // edge4. So getSvPopupBox returns the BottomFadingScrollView, the eighth argument, and
        // getTvTopText returns the last TextView.
        this.variant = 0;
        this.corner1 = constraintLayout;
        this.corner2 = constraintLayout2;
        this.corner3 = imageView;
        this.corner4 = imageView2;
        this.cornerSize1 = imageView3;
        this.cornerSize2 = imageView4;
        this.cornerSize3 = imageView5;
        this.cornerSize4 = bottomFadingScrollView;
        this.edge1 = textView;
        this.edge2 = textView2;
        this.edge3 = textView3;
        this.edge4 = textView4;
    }

    public ViewStateHolder(ConstraintLayout constraintLayout, ImageView imageView, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout, ImageView imageView2, ConstraintLayout constraintLayout2, RelativeLayout relativeLayout, TextView textView5) {
        // Variant 4 fills fields out of order: the plain View lands in cornerSize1, the first four
        // TextViews in edge1 to edge4, the second ImageView in corner4 and the last TextView in
        // cornerSize4.
        this.variant = 4;
        this.corner1 = constraintLayout;
        this.corner3 = imageView;
        this.cornerSize1 = view;
        this.edge1 = textView;
        this.edge2 = textView2;
        this.edge3 = textView3;
        this.edge4 = textView4;
        this.cornerSize2 = linearLayout;
        this.corner4 = imageView2;
        this.corner2 = constraintLayout2;
        this.cornerSize3 = relativeLayout;
        this.cornerSize4 = textView5;
    }

    public ViewStateHolder(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout, ImageView imageView2, RelativeLayout relativeLayout, TextView textView5, TextView textView6) {
        // This placement is what the store card getters at the end read. The third argument is
        // getClContainer, the second is getArrow and the ninth is getLogo, while getStockIcon and
        // getStoreName return the last two TextViews.
        this.variant = 5;
        this.corner1 = constraintLayout;
        this.corner3 = imageView;
        this.corner2 = constraintLayout2;
        this.edge1 = textView;
        this.edge2 = textView2;
        this.edge3 = textView3;
        this.edge4 = textView4;
        this.cornerSize1 = linearLayout;
        this.corner4 = imageView2;
        this.cornerSize2 = relativeLayout;
        this.cornerSize3 = textView5;
        this.cornerSize4 = textView6;
    }

    public ViewStateHolder(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, ToolbarBinding toolbarBinding, ScrollView scrollView, InputFieldView inputFieldView, InputFieldView inputFieldView2, InputFieldView inputFieldView3, InputFieldView inputFieldView4, InputFieldView inputFieldView5, ImageView imageView) {
        // In variant 1, corner2 holds the ToolbarBinding rather than a view, the ScrollView sits
        // in corner4, and the five InputFieldViews take all four cornerSize fields plus edge4.
        this.variant = 1;
        this.corner1 = constraintLayout;
        this.edge1 = textView;
        this.edge2 = textView2;
        this.edge3 = textView3;
        this.corner2 = toolbarBinding;
        this.corner4 = scrollView;
        this.cornerSize1 = inputFieldView;
        this.cornerSize2 = inputFieldView2;
        this.cornerSize3 = inputFieldView3;
        this.cornerSize4 = inputFieldView4;
        this.edge4 = inputFieldView5;
        this.corner3 = imageView;
    }

    public ViewStateHolder(ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, RecyclerView recyclerView, LinearLayout linearLayout, TGTGLoadingView tGTGLoadingView, LottieAnimationView lottieAnimationView, EditText editText, ToolbarBinding toolbarBinding, TextView textView, TextView textView2, TextView textView3) {
        // In variant 2, the ToolbarBinding sits in edge4, the three trailing TextViews in edge1 to
        // edge3, and the Button in corner3.
        this.variant = 2;
        this.corner1 = constraintLayout;
        this.corner3 = button;
        this.corner2 = constraintLayout2;
        this.corner4 = recyclerView;
        this.cornerSize1 = linearLayout;
        this.cornerSize2 = tGTGLoadingView;
        this.cornerSize3 = lottieAnimationView;
        this.cornerSize4 = editText;
        this.edge4 = toolbarBinding;
        this.edge1 = textView;
        this.edge2 = textView2;
        this.edge3 = textView3;
    }

    public ViewStateHolder(ShapeState state) {
        // Defaults are written first, then every field is replaced by the state's value. The
        // holder therefore ends with exactly the state's twelve references and shares those
        // objects with the state.
        this.variant = 7;
        this.corner1 = new RoundedCornerTreatment();
        this.corner2 = new RoundedCornerTreatment();
        this.corner3 = new RoundedCornerTreatment();
        this.corner4 = new RoundedCornerTreatment();
        this.cornerSize1 = new AbsoluteCornerSize(0.0f);
        this.cornerSize2 = new AbsoluteCornerSize(0.0f);
        this.cornerSize3 = new AbsoluteCornerSize(0.0f);
        this.cornerSize4 = new AbsoluteCornerSize(0.0f);
        this.edge1 = new EdgeTreatment();
        this.edge2 = new EdgeTreatment();
        this.edge3 = new EdgeTreatment();
        this.edge4 = new EdgeTreatment();
        this.corner1 = state.corner1;
        this.corner2 = state.corner2;
        this.corner3 = state.corner3;
        this.corner4 = state.corner4;
        this.cornerSize1 = state.cornerSize1;
        this.cornerSize2 = state.cornerSize2;
        this.cornerSize3 = state.cornerSize3;
        this.cornerSize4 = state.cornerSize4;
        this.edge1 = state.edge1;
        this.edge2 = state.edge2;
        this.edge3 = state.edge3;
        this.edge4 = state.edge4;
    }

    // Variant 0 (main_post_purchase_popup, see MainActivityBinding) under the names the banners
    // read its views by: the popup root, its close button, the pickup-window and parcel rows, the
    // box and the arrow (shifted together), the title and the top text.
    public final View getSecondaryShape() { return (View) this.corner2; }
    public final View getTertiaryShape() { return (View) this.corner3; }
    public final View getQuaternaryShape() { return (View) this.corner4; }
    public final View getTopLeftCorner() { return (View) this.cornerSize1; }
    /**
     * getIvTopIcon and the next getter read the same field, as do the pairs on cornerSize3,
     * cornerSize4 and edge4, so both names always return the same object.
     */
    public final View getIvTopIcon() { return (View) this.cornerSize2; }
    public final View getTopRightCorner() { return (View) this.cornerSize2; }
    public final View getIvTriangle() { return (View) this.cornerSize3; }
    public final View getBottomRightCorner() { return (View) this.cornerSize3; }
    public final View getSvPopupBox() { return (View) this.cornerSize4; }
    public final View getBottomLeftCorner() { return (View) this.cornerSize4; }
    public final TextView getTopSide() { return (TextView) this.edge1; }
    public final TextView getBottomSide() { return (TextView) this.edge2; }
    public final TextView getLeftSide() { return (TextView) this.edge3; }
    public final TextView getTvTopText() { return (TextView) this.edge4; }
    public final TextView getRightSide() { return (TextView) this.edge4; }
    // ... and as the voucher popup reads them.
    public final View getContainer() { return (View) this.corner2; }
    public final View getCloseButton() { return (View) this.corner4; }
    public final TextView getTitle() { return (TextView) this.edge3; }
    public final TextView getDescription() { return (TextView) this.edge4; }
    public final View getScrollView() { return (View) this.cornerSize4; }
    public final View getImage() { return (View) this.cornerSize3; }

    // Variant 5 (store_view_item_view, see app.ui3.ItemView) by the names its card reads them by.
    public final View getClContainer() { return (View) this.corner2; }
    public final View getArrow() { return (View) this.corner3; }
    public final View getLogo() { return (View) this.corner4; }
    public final TextView getDistance() { return (TextView) this.edge1; }
    public final TextView getItemInfo() { return (TextView) this.edge2; }
    public final TextView getItemName() { return (TextView) this.edge3; }
    public final TextView getItemPrice() { return (TextView) this.edge4; }
    /**
     * cornerSize1 and cornerSize2 hold the LinearLayout and RelativeLayout passed to the variant 5
     * constructor.
     */
    public final View getLlItemInfo() { return (View) this.cornerSize1; }
    public final View getRlStoreLogo() { return (View) this.cornerSize2; }
    /**
     * The TextView cast holds because variant 5 puts a TextView in cornerSize3. On variant 0,
     * where cornerSize3 is an ImageView, it throws ClassCastException.
     */
    public final TextView getStockIcon() { return (TextView) this.cornerSize3; }
    public final TextView getStoreName() { return (TextView) this.cornerSize4; }
}
