/*
 * Abstract binding base that holds one final text view reference and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBindingBase extends ViewDataBinding {
    public final TextView text;

    public SingleTextBindingBase(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.text = textView;
    }
}
