/*
 * Base data-binding class for a feedback prompt with positive, negative and neutral buttons inside
 * a CoordinatorLayout. It stores the views and declares no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.UserFeedbackButton;

public abstract class AbstractUserFeedbackBinding extends ViewDataBinding {
    public final UserFeedbackButton negativeButton;
    public final UserFeedbackButton neutralButton;
    public final UserFeedbackButton positiveButton;
    public final CoordinatorLayout rootLayout;

    /**
     * The buttons are taken in the order positive, negative, neutral, which differs from the order
     * of the field declarations, so callers must match this parameter order.
     */
    public AbstractUserFeedbackBinding(Object bindingComponent, View root,
            UserFeedbackButton positiveButton, UserFeedbackButton negativeButton, UserFeedbackButton neutralButton,
            CoordinatorLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.rootLayout = rootLayout;
    }
}
