package app.data;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.tgtg.R;

/**
 * Small generated view bindings that the release build merged into one class: each holds a root,
 * a container, an image and a text view, and kind tells which layout they come from (0 the
 * toolbar that screens include, 7 the large menu item).
 */
public final class IconBinding {
    public final View root;
    public final Object container;
    public final Object imageView;
    public final Object textView;
    public final int kind;

    public IconBinding(View root, Object container, Object imageView, Object textView, int kind) {
        this.root = root;
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
        this.kind = kind;
    }

    /** Binds the included toolbar: its back button and title. */
    public static IconBinding bind(View rootView) {
        int id = R.id.ivToolbarBack;
        ImageButton back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.toolbarTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new IconBinding(rootView, rootView, back, title, 0);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
