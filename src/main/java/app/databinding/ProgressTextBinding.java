/*
 * Abstract data binding with a progress bar and two text views for subclasses to fill; it observes
 * no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ProgressBar progressBar;
    public final TextView tvDescription;
    public final TextView tvTitle;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The first text view becomes tvDescription and the second becomes tvTitle.
     */
    public ProgressTextBinding(Object obj, View view, ProgressBar progressBar, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.progressBar = progressBar;
        this.tvDescription = textView;
        this.tvTitle = textView2;
    }
}
