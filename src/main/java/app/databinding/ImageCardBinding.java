/*
 * Abstract data binding that holds an image view and two constraint layouts for subclasses to
 * fill; it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView image;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Subclasses pass the image first, then the content layout, then the footer layout.
     */
    public ImageCardBinding(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        super(obj, view, 0);
        this.image = imageView;
        this.contentLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
    }
}
