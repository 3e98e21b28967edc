/*
 * Declares a title, a content ConstraintLayout, a value text and an icon, and offers an inflate
 * that builds the binding from the discover_careers layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public abstract class ValueRowBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final TextView valueText;
    public final ImageView iconImage;

    static {
        DEFAULT_VALUE = 0;
    }

    public ValueRowBinding(Object obj, View root, TextView titleText,
            ConstraintLayout contentLayout, TextView valueText, ImageView iconImage) {
        super(obj, root, 0);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.iconImage = iconImage;
    }

    /** The discover careers card (layout discover_careers). */
    public static ValueRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params. When attachToRoot is true the new view is also added to
        // root, and when root is null attachToRoot has no effect.
        return ViewDataBinding.inflateInternal(inflater, R.layout.discover_careers, root, attachToRoot, null);
    }
}
