/*
 * Abstract data binding that exposes a container ConstraintLayout, four linear layouts, nine image
 * views and nine text views as numbered fields for subclasses to fill; it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoyaltyDetailsBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final ImageView image8;
    public final ImageView image9;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;

    /**
     * The parameter order does not follow the field numbers. The first six images and text1 come
     * first, then layout1, layout2 and the container, then image7, image8, layout3, image9 and
     * layout4, and finally text2 through text9. Subclasses must pass views in exactly this order,
     * or same-typed views such as image6 and image7 end up swapped without any compile error.
     */
    public LoyaltyDetailsBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, ConstraintLayout constraintLayout, ImageView imageView7, ImageView imageView8, LinearLayout linearLayout3, ImageView imageView9, LinearLayout linearLayout4, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, 0);
        this.image1 = imageView;
        this.image2 = imageView2;
        this.image3 = imageView3;
        this.image4 = imageView4;
        this.image5 = imageView5;
        this.image6 = imageView6;
        this.text1 = textView;
        this.layout1 = linearLayout;
        this.layout2 = linearLayout2;
        this.container = constraintLayout;
        this.image7 = imageView7;
        this.image8 = imageView8;
        this.layout3 = linearLayout3;
        this.image9 = imageView9;
        this.layout4 = linearLayout4;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
        this.text5 = textView5;
        this.text6 = textView6;
        this.text7 = textView7;
        this.text8 = textView8;
        this.text9 = textView9;
    }
}
