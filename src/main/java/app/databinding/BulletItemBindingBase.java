/*
 * Abstract holder for a bullet-row binding: it keeps the bound text value and three final view
 * references assigned in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BulletItemBindingBase extends ViewDataBinding {
    /**
     * Written by setText in the subclass and read by executeBindings; it starts out null.
     */
    public String text;
    public final TextView body;
    public final RelativeLayout container;
    public final TextView bulletPoint;

    public BulletItemBindingBase(Object obj, View view, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        // The 0 means no observable fields are tracked, which matches onFieldChange in the
        // subclass always returning false.
        super(obj, view, 0);
        this.container = relativeLayout;
        this.bulletPoint = textView;
        this.body = textView2;
    }
}
