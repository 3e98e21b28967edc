package android.support.v4.media;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The app's generated view bindings of eight views, which the release build merged into one
 * class under this name (nothing of the support library is in it): the root in {@code b} and the
 * layout's views in {@code c} to {@code i}, in the order the binding code passes them; {@code
 * kind} tells which layout was bound (1 the voucher payment dialog, 3 a store group row).
 */
public final class b_2 implements ViewBinding {
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final int kind;

    public b_2(View b, View c, View d, View e, View f, View g, View h, View i, int kind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.kind = kind;
    }

    /** The root view. */
    @NonNull
    public View a() {
        return b;
    }

    @NonNull
    @Override
    public View getRoot() {
        return b;
    }
}
