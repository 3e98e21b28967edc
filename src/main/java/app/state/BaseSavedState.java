package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * Name the tree gives androidx.customview.view.AbsSavedState; passes through to it, with the
 * parent's state readable as the field superState.
 */
public abstract class BaseSavedState extends AbsSavedState {
    public final Parcelable superState;

    protected BaseSavedState(Parcelable superState) {
        super(superState);
        this.superState = getSuperState();
    }

    protected BaseSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.superState = getSuperState();
    }
}
