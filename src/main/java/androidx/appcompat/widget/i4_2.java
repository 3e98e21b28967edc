package androidx.appcompat.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The app's generated view bindings of seven views, which the release build merged into one
 * class under this name (nothing of appcompat is in it): the root in {@code b} and the layout's
 * views in {@code c} to {@code h}, in the order the binding code passes them; {@code kind} tells
 * which layout was bound (11 the main screen's timed tooltip).
 */
public final class i4_2 implements ViewBinding {
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final int kind;

    // Kind 11 (the timed tooltip) is built as (root, pointer, background, text, tooltip, root,
    // guideline): its text is d and its background e, as MainActivity reads them.
    public i4_2(View b, View c, View e, View d, View f, View g, View h, int kind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.kind = kind;
    }

    /** The root view. */
    @NonNull
    public View a() {
        return b;
    }

    /** The root view, under the name MainActivity hides the tooltip by. */
    @NonNull
    public View i() {
        return b;
    }

    @NonNull
    @Override
    public View getRoot() {
        return b;
    }
}
