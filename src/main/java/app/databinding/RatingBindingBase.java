/*
 * Abstract holder for the twelve text views of the rating layout: eleven rate buttons and the
 * question text, all final and assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RatingBindingBase extends ViewDataBinding {
    public final TextView buttonRate0;
    public final TextView buttonRate1;
    public final TextView buttonRate10;
    public final TextView buttonRate2;
    public final TextView buttonRate3;
    public final TextView buttonRate4;
    public final TextView buttonRate5;
    public final TextView buttonRate6;
    public final TextView buttonRate7;
    public final TextView buttonRate8;
    public final TextView buttonRate9;
    public final TextView ratingQuestion;

    /**
     * The parameters follow the field declaration order, in which buttonRate10 sits between
     * buttonRate1 and buttonRate2, so the third argument becomes buttonRate10 and the last becomes
     * ratingQuestion.
     */
    public RatingBindingBase(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        // 0 means no observable local fields, which matches onFieldChange in the subclass always
        // returning false.
        super(obj, view, 0);
        this.buttonRate0 = textView;
        this.buttonRate1 = textView2;
        this.buttonRate10 = textView3;
        this.buttonRate2 = textView4;
        this.buttonRate3 = textView5;
        this.buttonRate4 = textView6;
        this.buttonRate5 = textView7;
        this.buttonRate6 = textView8;
        this.buttonRate7 = textView9;
        this.buttonRate8 = textView10;
        this.buttonRate9 = textView11;
        this.ratingQuestion = textView12;
    }
}
