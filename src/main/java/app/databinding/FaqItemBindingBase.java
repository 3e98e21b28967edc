/*
 * Abstract data binding base that stores the nine views of an FAQ entry. Its six getters return
 * some of those views under other names. Two getters return the same question text. The answer
 * text, link views and root layout are reached only through their fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Generated base of the FAQ item layout: a question row with its arrow, the answer and a link.
 */
public abstract class FaqItemBindingBase extends ViewDataBinding {
    public final LinearLayout answerLayout;
    public final TextView faqAnswerTvMnu;
    public final ImageView faqArrowIv;
    public final ConstraintLayout rootLayout;
    public final TextView faqLinkTvMnu;
    public final TextView faqQuestionTvMnu;
    public final View horizontalLine;
    public final LinearLayout linkLayout;
    public final LinearLayout questionLayout;

    public FaqItemBindingBase(Object bindingComponent, View root, LinearLayout answerLayout, TextView faqAnswerTvMnu,
            ImageView faqArrowIv, ConstraintLayout rootLayout, TextView faqLinkTvMnu, TextView faqQuestionTvMnu,
            View horizontalLine, LinearLayout linkLayout, LinearLayout questionLayout) {
        // 0 is the local field count: no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.answerLayout = answerLayout;
        this.faqAnswerTvMnu = faqAnswerTvMnu;
        this.faqArrowIv = faqArrowIv;
        this.rootLayout = rootLayout;
        this.faqLinkTvMnu = faqLinkTvMnu;
        this.faqQuestionTvMnu = faqQuestionTvMnu;
        this.horizontalLine = horizontalLine;
        this.linkLayout = linkLayout;
        this.questionLayout = questionLayout;
    }

    // The names the manufacturer item screen reads an FAQ entry's views under.
    public TextView getTitleText() {
        // Returns the same view as getQuestionText.
        return faqQuestionTvMnu;
    }

    public TextView getQuestionText() {
        return faqQuestionTvMnu;
    }

    public LinearLayout getHeaderContainer() {
        // The header is the question row, not rootLayout, so hiding it leaves the answer and
        // divider in place.
        return questionLayout;
    }

    public LinearLayout getAnswerView() {
        // Returns the answer's container, not the answer's text view faqAnswerTvMnu.
        return answerLayout;
    }

    public View getBottomDivider() {
        return horizontalLine;
    }

    public ImageView getChevron() {
        return faqArrowIv;
    }
}
